/*
 * Maps a SharePageEvent to an action click with the literal name share and page element type,
 * taking the element id from the page-name tag; no context is set.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.touch.SharePageEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.Values

fun SharePageEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Action,
        eventName = "share",
        elementType = Values.CLICK_ELEMENT_TYPE_PAGE,
        elementId = "${tags[SharePageEvent.TAG_PAGE_NAME]}"
    )
