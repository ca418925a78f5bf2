/*
 * Builds touch hits in a fixed order: getHit takes a new gesture from the client, lets the
 * subclass configure it in setup, hands it to the chapter manager, and then wraps it in a
 * GestureHit.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch

import com.atinternet.tracker.Gesture
import com.atinternet.tracker.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.Tags
import nl.alvelia.teletekst.analytics.trackers.atinternet.ChapterManager
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider

abstract class GestureHitProvider : AtHitProvider {
    /**
     * Reassigned on every getHit call, so it only ever holds the most recent gesture.
     */
    private lateinit var gesture: Gesture
    private val chapterManager: ChapterManager = ChapterManager()

    override fun getHit(event: TrackingEvent, providerTags: Map<String, Any?>, client: Tracker): AtHit {
        gesture = client.Gestures().add()

        val eventTags = Tags(event.tags)
        setup(event, eventTags, gesture)

        // Runs after setup, so it sees every value the subclass has already assigned.
        chapterManager.fillEmptyChapters(gesture)

        return GestureHit(gesture)
    }

    abstract fun setup(event: TrackingEvent, eventTags: Tags, gesture: Gesture)
}
