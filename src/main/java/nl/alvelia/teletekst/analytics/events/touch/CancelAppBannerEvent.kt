/*
 * Tracking event for cancelling the app banner, sending no tags.
 */
package nl.alvelia.teletekst.analytics.events.touch

import nl.alvelia.teletekst.analytics.events.EmptyEvent

class CancelAppBannerEvent : EmptyEvent()
