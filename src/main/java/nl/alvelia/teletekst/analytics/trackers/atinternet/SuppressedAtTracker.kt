/*
 * AtTracker variant whose track catches MissingTagException and prints its stack trace instead of
 * propagating it.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet

import com.atinternet.tracker.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.TagProvider
import nl.alvelia.teletekst.analytics.tags.Tags
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider
import nl.alvelia.teletekst.util.ads.AdvertisingIdCache

class SuppressedAtTracker(client: Tracker, level2: Int, advertisingIdCache: AdvertisingIdCache, tagProviders: Array<TagProvider>,
                          hitProviders: Map<Class<out TrackingEvent>, AtHitProvider>) :
        AtTracker(client, level2, advertisingIdCache, tagProviders, hitProviders) {

    override fun track(event: TrackingEvent) {
        // The catch covers only sends that run during this call; sends triggered later by the
        // advertising id listener registered in AtTracker's init run outside it.
        try {
            super.track(event)
        } catch (e: Tags.Companion.MissingTagException) {
            e.printStackTrace()
        }
    }
}
