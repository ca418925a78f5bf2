/*
 * Declares an event type that adds no fields or behaviour beyond EmptyEvent.
 */
package nl.alvelia.teletekst.analytics.events.touch

import nl.alvelia.teletekst.analytics.events.EmptyEvent

class FavoriteRemoveEvent : EmptyEvent()
