/*
 * Forwards click analytics to whichever page tracker is current, so clicks are dropped silently
 * until a page handler has stored one. The flag chooses between the pipe-formatted name built from
 * the click data and its raw event name.
 */
package nl.alvelia.sdk.analytics.npotag

import nl.alvelia.sdk.analytics.data.AnalyticsClickHandler
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.npotag.util.toClickEventName
import nl.alvelia.sdk.analytics.npotag.util.toNpoTagClickType

class NpoTagAnalyticsClickHandler(
    private val pipeFormatClickEventNames: Boolean,
    private val pageTrackerRepository: PageTrackerRepository
) : AnalyticsClickHandler {

    override fun handle(data: AnalyticsData.Click) {
        // Nothing is sent when no page has been set up or after the page repository is cleared.
        pageTrackerRepository.current?.click(
            if (pipeFormatClickEventNames) data.toClickEventName() else data.eventName,
            data.type.toNpoTagClickType()
        )
    }
}
