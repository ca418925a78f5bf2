/*
 * Tracking events for navigating to a page, tagged with the target page name and the control the
 * user came from. Callers pick a nested subclass instead of passing the origin string themselves,
 * and getTags returns both values under fixed keys.
 */
package nl.alvelia.teletekst.analytics.events.touch

import nl.alvelia.analytics.TrackingEvent

abstract class NavigateToPageEvent(
        open val pageName: String,
        val origin: String
) : TrackingEvent {
    companion object {
        const val TAG_PAGE_NAME = "tag_page_name"
        const val TAG_ORIGIN_NAME = "tag_origin_name"
    }

    override fun getTags(): Map<String, Any> = mapOf(Pair(TAG_PAGE_NAME, pageName), Pair(TAG_ORIGIN_NAME, origin))

    /**
     * The origin strings are fixed per subclass; FromFavorites sends "favorieten", not an English
     * word, so analytics filters must match these exact values.
     */
    class FromControl(override val pageName: String) : NavigateToPageEvent(pageName, "control")
    class FromDisplay(override val pageName: String) : NavigateToPageEvent(pageName, "display")
    class FromNumPad(override val pageName: String) : NavigateToPageEvent(pageName, "numpad")
    class FromFastLink(override val pageName: String) : NavigateToPageEvent(pageName, "fastlink")
    class FromFavorites(override val pageName: String) : NavigateToPageEvent(pageName, "favorieten")
}
