/*
 * Share tracking event whose single tag maps tag_page_name to the page name it was given.
 */
package nl.alvelia.teletekst.analytics.events.touch

import nl.alvelia.analytics.TrackingEvent

class SharePageEvent(private val pageName: String): TrackingEvent {
    companion object {
        const val TAG_PAGE_NAME = "tag_page_name"
    }

    override fun getTags(): Map<String, Any> = mapOf(Pair(TAG_PAGE_NAME, pageName))
}
