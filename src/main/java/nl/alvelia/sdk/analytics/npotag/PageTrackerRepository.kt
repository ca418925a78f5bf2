/*
 * Holds the one current page tracker shared by the page, click and media handlers; it is null
 * until set and after clear.
 */
package nl.alvelia.sdk.analytics.npotag

import nl.telmelia.tag.sdk.tracker.PageTracker

class PageTrackerRepository private constructor() {

    private var _currentPageTracker: PageTracker? = null

    val current get() = _currentPageTracker

    fun set(tracker: PageTracker) {
        _currentPageTracker = tracker
    }

    fun clear() {
        _currentPageTracker = null
    }

    companion object {
        /**
         * Lazily created under a lock so all handlers see the same holder.
         */
        val Instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PageTrackerRepository()
        }

    }
}
