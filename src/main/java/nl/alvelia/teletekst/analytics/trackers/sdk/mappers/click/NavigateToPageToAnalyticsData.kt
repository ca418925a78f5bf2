/*
 * Maps a page navigation to a navigation click with the shared open name and page element type,
 * taking the page id and origin context from the event's tags.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.touch.NavigateToPageEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.Values.CLICK_ELEMENT_TYPE_PAGE
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.Values.CLICK_EVENT_NAME_OPEN

fun NavigateToPageEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Navigation,
        eventName = CLICK_EVENT_NAME_OPEN,
        elementType = CLICK_ELEMENT_TYPE_PAGE,
        elementId = "${tags[NavigateToPageEvent.TAG_PAGE_NAME]}",
        eventContext = "${tags[NavigateToPageEvent.TAG_ORIGIN_NAME]}"
    )
