/*
 * Tracking events for adding or removing a favorite page, where getTags reports the page name and
 * the action.
 */
package nl.alvelia.teletekst.analytics.events.touch

import nl.alvelia.analytics.TrackingEvent

abstract class FavoriteActionEvent(
        open val pageName: String,
        val action: String
) : TrackingEvent {
    companion object {
        const val TAG_PAGE_NAME = "tag_page_name"
        const val TAG_ACTION = "tag_action"
    }

    override fun getTags(): Map<String, Any> = mapOf(Pair(TAG_PAGE_NAME, pageName), Pair(TAG_ACTION, action))

    /**
     * Each subclass fixes the action string, so Add always sends "add" and Remove sends "remove";
     * the overridden pageName is what getTags reads.
     */
    class Add(override val pageName: String) : FavoriteActionEvent(pageName, "add")
    class Remove(override val pageName: String) : FavoriteActionEvent(pageName, "remove")
}
