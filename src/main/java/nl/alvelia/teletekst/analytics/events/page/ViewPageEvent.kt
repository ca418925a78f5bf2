/*
 * Page-view tracking event whose single tag maps tag_page_name to the page name it was given.
 */
package nl.alvelia.teletekst.analytics.events.page

import nl.alvelia.teletekst.analytics.events.EmptyEvent

class ViewPageEvent(private val pageName: String) : EmptyEvent() {
    companion object {
        const val TAG_PAGE_NAME = "tag_page_name"
    }

    override fun getTags(): Map<String, Any> = mapOf(Pair(TAG_PAGE_NAME, pageName))
}
