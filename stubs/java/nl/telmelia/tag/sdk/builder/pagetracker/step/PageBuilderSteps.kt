// Stand-in for the tag SDK: the steps of NpoTag.pageTrackerBuilder().
package nl.telmelia.tag.sdk.builder.pagetracker.step

import nl.telmelia.tag.sdk.NpoTagImpl
import nl.telmelia.tag.sdk.tracker.PageTracker

class PageBuilderNameStep(private val tag: NpoTagImpl) {
    fun withPageName(pageName: String) = PageBuilderFinalStep(tag, PageTracker.Page(pageName))
}

class PageBuilderFinalStep(private val tag: NpoTagImpl, private val page: PageTracker.Page) {
    fun withChapters(chapter1: String, chapter2: String, chapter3: String) =
        PageBuilderFinalStep(tag, page.copy(chapters = listOf(chapter1, chapter2, chapter3)))

    fun withProgram(program: String) = PageBuilderFinalStep(tag, page.copy(program = program))

    fun withBroadcasters(broadcasters: String) = PageBuilderFinalStep(tag, page.copy(broadcasters = broadcasters))

    fun withCustomLabels(label1: String, label2: String, label3: String, label4: String, label5: String) =
        PageBuilderFinalStep(tag, page.copy(customLabels = listOf(label1, label2, label3, label4, label5)))

    fun build() = PageTracker(tag, page)
}
