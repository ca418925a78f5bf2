/*
 * Builds page analytics data from one name: unchanged for pageName and chapter1, first character
 * uppercased for chapter2.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk.mappers

import nl.alvelia.sdk.analytics.data.AnalyticsData

object AnalyticsDataPageFactory {

    fun create(name: String): AnalyticsData.Page {
        // Guarded because indexing an empty name would throw.
        val capitalizedName = if (name.isNotEmpty()) {
            "${name[0].uppercase()}${name.substring(1)}"
        } else {
            name
        }
        return AnalyticsData.Page(
            pageName = name,
            chapter1 = name,
            chapter2 = capitalizedName
        )
    }

}
