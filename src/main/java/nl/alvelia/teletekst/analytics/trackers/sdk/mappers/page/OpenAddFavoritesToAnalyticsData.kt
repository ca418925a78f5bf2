/*
 * Maps OpenAddFavoritesEvent to a page view with fixed values written out directly rather than
 * through AnalyticsDataPageFactory, so chapter2 is not derived from the name.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page

import nl.alvelia.sdk.analytics.DotSeparatedString
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.teletekst.analytics.events.page.OpenAddFavoritesEvent

fun OpenAddFavoritesEvent.toAnalyticsData() =
    AnalyticsData.Page(
        pageName = DotSeparatedString.builder().add("favoriet").add("toevoegen").build(),
        chapter1 = "favorieten",
        chapter2 = "Favoriet toevoegen"
    )
