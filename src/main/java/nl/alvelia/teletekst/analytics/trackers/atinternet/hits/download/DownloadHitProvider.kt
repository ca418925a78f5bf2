/*
 * Builds download hits for the AT Internet tracker. getHit adds a new Gesture to the client and
 * wraps the event tags in Tags. It lets the subclass setup name the gesture, hands the gesture to
 * ChapterManager after setup, and returns it wrapped in a DownloadHit. providerTags are not read,
 * and each call replaces the stored gesture.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.download

import com.atinternet.tracker.Gesture
import com.atinternet.tracker.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.Tags
import nl.alvelia.teletekst.analytics.trackers.atinternet.ChapterManager
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider

abstract class DownloadHitProvider : AtHitProvider {

    private lateinit var gesture: Gesture
    private val chapterManager = ChapterManager()

    override fun getHit(event: TrackingEvent, providerTags: Map<String, Any?>, client: Tracker): AtHit {
        this.gesture = client.Gestures().add()

        Tags(event.tags).apply {
            setup(event, this, gesture)
            chapterManager.fillEmptyChapters(gesture)
        }

        return DownloadHit(gesture)
    }

    abstract fun setup(event: TrackingEvent, eventTags: Tags, gesture: Gesture)

}
