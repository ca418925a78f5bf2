/*
 * Maps the FavoriteRemoveEvent to an action click named from two fixed parts, mirroring the add
 * mapping with remove as the second part.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click

import nl.alvelia.sdk.analytics.DotSeparatedString
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.ClickType
import nl.alvelia.teletekst.analytics.events.deprecated.FavoriteRemoveEvent

fun FavoriteRemoveEvent.toAnalyticsData() =
    AnalyticsData.Click(
        type = ClickType.Action,
        eventName = DotSeparatedString.builder().add("favorites").add("remove").build()
    )
