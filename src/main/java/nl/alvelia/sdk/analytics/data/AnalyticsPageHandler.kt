/*
 * Contract for setting up page tracking from a page event.
 */
package nl.alvelia.sdk.analytics.data

interface AnalyticsPageHandler {
    fun setup(data: AnalyticsData.Page)
}
