/*
 * Tracking event for the download app banner, sending no tags.
 */
package nl.alvelia.teletekst.analytics.events.download

import nl.alvelia.teletekst.analytics.events.EmptyEvent

class DownloadAppBannerEvent : EmptyEvent()
