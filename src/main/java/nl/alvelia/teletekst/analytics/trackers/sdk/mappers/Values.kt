/*
 * Shared string constants that the click and page analytics mappers reuse.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers

object Values {
    const val CLICK_ELEMENT_TYPE_PAGE = "page"
    const val CLICK_EVENT_NAME_OPEN = "open"
    val APP_NAME = "teletekst"
}
