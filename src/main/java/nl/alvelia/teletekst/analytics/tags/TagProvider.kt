/*
 * Contract for tag sources: each maps one event to tag names and values.
 */
package nl.alvelia.teletekst.analytics.tags

import nl.alvelia.analytics.TrackingEvent

interface TagProvider {
    fun getTags(event: TrackingEvent): Map<String, Any>
}
