/*
 * Download hit with a fixed gesture name. Its setup touches only the name, and the base provider
 * fills chapters afterwards.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.download

import com.atinternet.tracker.Gesture
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.Tags

class DownloadAppBannerHitProvider : DownloadHitProvider() {

    override fun setup(event: TrackingEvent, eventTags: Tags, gesture: Gesture) {
        gesture.name = "nos-app.banner.scorebord.download"
    }

}
