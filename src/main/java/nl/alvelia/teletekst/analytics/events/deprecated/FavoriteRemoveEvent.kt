/*
 * Tracking event for removing a favorite, sending no tags at all.
 */
package nl.alvelia.teletekst.analytics.events.deprecated

import nl.alvelia.teletekst.analytics.events.EmptyEvent

class FavoriteRemoveEvent: EmptyEvent()
