/*
 * Tracking event with an empty tag map that subclasses can override.
 */
package nl.alvelia.teletekst.analytics.events

import nl.alvelia.analytics.TrackingEvent

open class EmptyEvent: TrackingEvent {
    override fun getTags(): Map<String, Any> = emptyMap()
}
