/*
 * Maps an OpenMenuEvent to a navigation click named from two fixed parts, with no element type, id
 * or context; no event data is read.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.DotSeparatedString
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.page.OpenMenuEvent

fun OpenMenuEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Navigation,
        eventName = DotSeparatedString.builder().add("menu").add("open").build()
    )
