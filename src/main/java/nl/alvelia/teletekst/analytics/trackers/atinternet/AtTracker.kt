/*
 * Sends AT Internet hits for tracking events through a ConditionalQueue whose condition is the
 * advertising id cache being available. track queues the send and asks the queue to run, and the
 * cache listener asks again once the id becomes available. When a send runs, tags from all
 * providers are merged and passed to the hit provider registered for the event's runtime class,
 * and the hit gets the level2 value.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet

import nl.alvelia.analytics.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.TagProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider
import nl.alvelia.teletekst.util.ConditionalQueue
import nl.alvelia.teletekst.util.ads.AdvertisingIdCache

open class AtTracker(
        private val client: com.atinternet.tracker.Tracker,
        private val level2: Int,
        private val advertisingIdCache: AdvertisingIdCache,
        private val tagProviders: Array<TagProvider>,
        private val hitProviders: Map<Class<out TrackingEvent>, AtHitProvider>
) : Tracker {

    private val conditionalQueue: ConditionalQueue

    init {
        // hits are held back until the advertising id is available
        conditionalQueue = ConditionalQueue { advertisingIdCache.isAvailable }
        if (!advertisingIdCache.isAvailable) {
            advertisingIdCache.addOnAvailableListener { conditionalQueue.runOnCondition() }
        }
    }

    override fun track(event: TrackingEvent) {
        conditionalQueue.add { sendHit(event) }
        conditionalQueue.runOnCondition()
    }

    open fun sendHit(event: TrackingEvent) {
        // Events with no registered hit provider produce a null hit, and nothing is sent.
        val hit = hitProviders[event.javaClass]?.getHit(event, getTags(event), client)
        hit?.setLevel2(level2)
        sendHit(hit)
    }

    open fun sendHit(hit: AtHit?) {
        hit?.send()
    }

    open fun getTags(event: TrackingEvent): Map<String, Any?> {
        val tags = HashMap<String, Any?>()
        // Providers are merged in array order, so a later provider overwrites an earlier one's
        // value for the same key.
        tagProviders.forEach { tags.putAll(it.getTags(event)) }
        return tags
    }

}
