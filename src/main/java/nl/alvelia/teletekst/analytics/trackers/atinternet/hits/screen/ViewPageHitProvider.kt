/*
 * Screen hit for a viewed page. Its name comes from the event's page-name tag, and chapter 3 is
 * PAGE_VIEW_CHAPTER_NAME.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen

import com.atinternet.tracker.Screen
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent
import nl.alvelia.teletekst.analytics.tags.Tags
import nl.alvelia.teletekst.analytics.trackers.atinternet.ChapterManager.Companion.ChapterNames.PAGE_VIEW_CHAPTER_NAME

class ViewPageHitProvider(screenHitConfigs: Array<ScreenHitConfig>) :
    ScreenHitProvider(screenHitConfigs) {

    override fun setup(event: TrackingEvent, eventTags: Tags, screen: Screen) {
        // Reads the raw event tag map. as? String leaves the name null when the tag is absent or
        // not a String, rather than throwing.
        screen.name = event.tags[ViewPageEvent.TAG_PAGE_NAME] as? String
        screen.chapter3 = PAGE_VIEW_CHAPTER_NAME
    }

}
