package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.touch.SharePageEvent

/**
 * The literal "page" matches Values.CLICK_ELEMENT_TYPE_PAGE, which other click mappers use.
 */
fun SharePageEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Action,
        eventName = "share",
        elementType = "page",
        elementId = "${tags["tag_page_name"]}"
    )
