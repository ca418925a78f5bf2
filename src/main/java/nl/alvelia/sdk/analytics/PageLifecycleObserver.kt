/*
 * When shown, sends a page view for the current page if there is one; when paused, clears the
 * shared page tracker state.
 */
package nl.alvelia.sdk.analytics

import nl.alvelia.sdk.analytics.npotag.PageTrackerRepository

object PageLifecycleObserver {

    private val pageTrackerRepository: PageTrackerRepository = PageTrackerRepository.Instance

    fun onShow() {
        pageTrackerRepository.current?.pageView()
    }

    fun onPause() {
        pageTrackerRepository.clear()
    }

}
