/*
 * Gives the gesture for removing a favorite a fixed name, without reading the event or its tags.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch

import com.atinternet.tracker.Gesture
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.tags.Tags

class FavoriteRemoveHitProvider : GestureHitProvider() {
    override fun setup(
        event: TrackingEvent,
        eventTags: Tags,
        gesture: Gesture
    ) {
        gesture.name = "favorites.remove"
    }
}
