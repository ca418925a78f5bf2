/*
 * Maps a page view to page data, using the page-name tag for both pageName and chapter2 under the
 * fixed chapter1 page.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent

fun ViewPageEvent.toAnalyticsData() =
    AnalyticsData.Page(
        pageName = "${tags[ViewPageEvent.TAG_PAGE_NAME]}",
        chapter1 = "page",
        chapter2 = "${tags[ViewPageEvent.TAG_PAGE_NAME]}"
    )
