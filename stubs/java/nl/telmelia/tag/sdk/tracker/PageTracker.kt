// Stand-in for the tag SDK: a page's tracker; page views, clicks and its streams' events are
// recorded by the tag.
package nl.telmelia.tag.sdk.tracker

import nl.telmelia.tag.sdk.NpoTagImpl
import nl.telmelia.tag.sdk.model.ClickType

class PageTracker(private val tag: NpoTagImpl, val page: Page) {

    data class Page(
        val name: String,
        val chapters: List<String> = emptyList(),
        val program: String? = null,
        val broadcasters: String? = null,
        val customLabels: List<String> = emptyList(),
    )

    fun pageView() = tag.record("pageView $page")

    fun click(name: String, type: ClickType) = tag.record("click name=$name type=$type page=${page.name}")

    fun streamTrackerBuilder() = StreamTracker.Builder(this)

    internal fun record(event: String) = tag.record("$event page=${page.name}")
}
