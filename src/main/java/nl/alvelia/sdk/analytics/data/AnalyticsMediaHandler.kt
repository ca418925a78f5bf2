/*
 * Contract for processing one media event passed on by Analytics.
 */
package nl.alvelia.sdk.analytics.data

interface AnalyticsMediaHandler {
    fun handle(data: AnalyticsData.Media)
}
