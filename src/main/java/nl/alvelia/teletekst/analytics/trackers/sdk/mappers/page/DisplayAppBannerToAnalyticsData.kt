/*
 * Reports the banner display as a page view rather than a click: the name is built from four fixed
 * parts, and chapter1 is the shared app name.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page

import nl.alvelia.sdk.analytics.DotSeparatedString
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.teletekst.analytics.events.page.DisplayAppBannerEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.Values

fun DisplayAppBannerEvent.toAnalyticsData() =
    AnalyticsData.Page(
        pageName = DotSeparatedString.builder().add("nos-app").add("banner").add("scorebord")
            .add("display").build(),
        chapter1 = Values.APP_NAME
    )
