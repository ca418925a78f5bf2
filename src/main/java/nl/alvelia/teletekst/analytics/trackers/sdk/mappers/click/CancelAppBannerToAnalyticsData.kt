/*
 * Maps a CancelAppBannerEvent to an action click that carries only an event name, built from four
 * fixed parts with the DotSeparatedString builder; no event data is read.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.DotSeparatedString
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.touch.CancelAppBannerEvent

fun CancelAppBannerEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Action,
        eventName = DotSeparatedString.builder()
            .add("nos-app").add("banner").add("scorebord").add("cancel").build()
    )
