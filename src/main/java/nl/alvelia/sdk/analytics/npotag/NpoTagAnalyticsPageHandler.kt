/*
 * Builds a page tracker from incoming page data plus the fixed program, broadcaster and
 * configuration flag, and stores it as the current one in the shared page repository. The click
 * and media handlers read that tracker, so setup has to run before their events can be tracked.
 */
package nl.alvelia.sdk.analytics.npotag

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.sdk.analytics.data.AnalyticsPageHandler
import nl.alvelia.sdk.analytics.npotag.util.createPageTracker
import nl.telmelia.tag.sdk.NpoTag
import nl.telmelia.tag.sdk.tracker.PageTracker

class NpoTagAnalyticsPageHandler(
    private val npoTag: NpoTag,
    private val program: String,
    private val broadcaster: String,
    private val usePianoConfiguration: Boolean,
    private val pageTrackerRepository: PageTrackerRepository
) : AnalyticsPageHandler {

    /**
     * Each call replaces the previous page tracker; stream trackers already stored for media ids
     * are not recreated.
     */
    override fun setup(data: AnalyticsData.Page) {
        keepPageTracker(
            npoTag.createPageTracker(
            data,
            program,
            broadcaster,
            usePianoConfiguration
            )
        )
    }

    private fun keepPageTracker(pageTracker: PageTracker) {
        pageTrackerRepository.set(pageTracker)
    }
}
