/*
 * Turns a tracking event and provider tags into a hit built on the given Tracker, or into null.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits

import com.atinternet.tracker.Tracker
import nl.alvelia.analytics.TrackingEvent

interface AtHitProvider {

    fun getHit(event: TrackingEvent, providerTags: Map<String, Any?>, client: Tracker): AtHit?

}
