/*
 * Screen hit for opening favorites. It has a fixed name and PAGE_VIEW_CHAPTER_NAME as chapter 3.
 * The base class adds custom vars from provider tags and then applies ChapterManager.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen

import com.atinternet.tracker.Screen
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.Tags
import nl.alvelia.teletekst.analytics.trackers.atinternet.ChapterManager.Companion.ChapterNames.PAGE_VIEW_CHAPTER_NAME

class OpenFavoritesHitProvider(screenHitConfigs: Array<ScreenHitConfig>) :
    ScreenHitProvider(screenHitConfigs) {

    override fun setup(event: TrackingEvent, eventTags: Tags, screen: Screen) {
        screen.name = "favorites.open"
        screen.chapter3 = PAGE_VIEW_CHAPTER_NAME
    }

}
