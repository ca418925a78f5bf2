/*
 * Tracking event for displaying the app banner, sending no tags.
 */
package nl.alvelia.teletekst.analytics.events.page

import nl.alvelia.teletekst.analytics.events.EmptyEvent

class DisplayAppBannerEvent : EmptyEvent()
