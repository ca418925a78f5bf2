/*
 * Reports the favorites screen through the factory, so the lowercase name "favorieten" yields
 * chapter2 "Favorieten".
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page

import nl.alvelia.teletekst.analytics.events.page.OpenFavoritesEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.AnalyticsDataPageFactory

fun OpenFavoritesEvent.toAnalyticsData() =
    AnalyticsDataPageFactory.create("favorieten")
