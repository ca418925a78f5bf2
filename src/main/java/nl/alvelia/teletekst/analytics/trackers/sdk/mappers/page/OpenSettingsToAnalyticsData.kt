/*
 * Same factory path as favorites: "instellingen" yields chapter2 "Instellingen" and the unchanged
 * name elsewhere.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page

import nl.alvelia.teletekst.analytics.events.page.OpenSettingsEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.AnalyticsDataPageFactory

fun OpenSettingsEvent.toAnalyticsData() =
    AnalyticsDataPageFactory.create("instellingen")
