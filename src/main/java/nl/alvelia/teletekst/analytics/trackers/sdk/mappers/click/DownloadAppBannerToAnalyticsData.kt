/*
 * Maps a DownloadAppBannerEvent to a download-type click whose event name shares its first three
 * fixed parts with the cancel mapping and ends in download.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.DotSeparatedString
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.download.DownloadAppBannerEvent

fun DownloadAppBannerEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Download,
        eventName = DotSeparatedString.builder()
            .add("nos-app").add("banner").add("scorebord").add("download").build()
    )
