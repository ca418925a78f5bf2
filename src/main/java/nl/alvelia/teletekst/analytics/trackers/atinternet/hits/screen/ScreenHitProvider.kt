/*
 * Builds screen hits. getHit adds a Screen to the client, lets the subclass setup fill it from the
 * event, and adds custom vars from providerTags. It then calls ChapterManager last, after setup
 * has set chapter 3, and wraps the result in a ScreenHit. The screen sits in a field replaced on
 * each call, which setupCustomVars reads.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen

import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.Screen
import com.atinternet.tracker.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.Tags
import nl.alvelia.teletekst.analytics.trackers.atinternet.ChapterManager
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider

abstract class ScreenHitProvider(private val screenHitConfigs: Array<ScreenHitConfig>) : AtHitProvider {

    private lateinit var screen: Screen
    private val chapterManager = ChapterManager()

    override fun getHit(event: TrackingEvent, providerTags: Map<String, Any?>, client: Tracker): AtHit {
        this.screen = client.Screens().add()

        Tags(event.tags).apply {
            setup(event, this, screen)
            setupCustomVars(Tags(providerTags))
            chapterManager.fillEmptyChapters(screen)
        }

        return ScreenHit(screen)
    }

    // Adds each configured provider tag as an app custom var, wrapped in brackets
    private fun setupCustomVars(providerTags: Tags) {
        screenHitConfigs.forEach { config ->
            val tagContents = if (config.required) providerTags.get(config.tag) as String else providerTags.getOptional(config.tag) as String?
            if (tagContents != null) {
                screen.CustomVars().add(config.varId, "[$tagContents]", CustomVar.CustomVarType.App)
            }
        }
    }

    abstract fun setup(event: TrackingEvent, eventTags: Tags, screen: Screen)

}
