/*
 * Passes each AnalyticsData event to the handler for its kind: pages are set up, and clicks and
 * media are handled. Because the class implements a function type, an Analytics instance is called
 * directly with the event.
 */
package nl.alvelia.sdk.analytics.data

class Analytics(
    private val analyticsPageHandler: AnalyticsPageHandler,
    private val analyticsClickHandler: AnalyticsClickHandler,
    private val analyticsMediaHandler: AnalyticsMediaHandler
) : (AnalyticsData) -> Unit {

    override fun invoke(data: AnalyticsData) {
        when (data) {
            is AnalyticsData.Page -> {
                analyticsPageHandler.setup(data)
            }

            is AnalyticsData.Click -> {
                analyticsClickHandler.handle(data)
            }

            is AnalyticsData.Media -> {
                analyticsMediaHandler.handle(data)
            }
        }
    }

}
