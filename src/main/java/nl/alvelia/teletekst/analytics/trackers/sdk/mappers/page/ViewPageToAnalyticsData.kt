package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent

/**
 * The title is the raw page name, not capitalised, unlike pages built by the factory.
 */
fun ViewPageEvent.toAnalyticsData() =
    AnalyticsData.Page(
        name = "${tags["tag_page_name"]}",
        implementation = "page",
        title = "${tags["tag_page_name"]}"
    )
