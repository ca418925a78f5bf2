/*
 * Contract for processing one click event passed on by Analytics.
 */
package nl.alvelia.sdk.analytics.data

interface AnalyticsClickHandler {
    fun handle(data: AnalyticsData.Click)
}
