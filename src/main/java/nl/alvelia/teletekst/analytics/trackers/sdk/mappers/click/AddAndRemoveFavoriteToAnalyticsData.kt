/*
 * Turns a FavoriteActionEvent into an action click: the event name comes from its action tag, the
 * element id from its page-name tag, and the context is fixed.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.touch.FavoriteActionEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.Values

fun FavoriteActionEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Action,
        eventName = "${tags[FavoriteActionEvent.TAG_ACTION]}",
        elementType = Values.CLICK_ELEMENT_TYPE_PAGE,
        elementId = "${tags[FavoriteActionEvent.TAG_PAGE_NAME]}",
        eventContext = "favorieten"
    )
