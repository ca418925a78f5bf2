// Stand-in for the tag SDK: the kinds of click a page tracker reports.
package nl.telmelia.tag.sdk.model

sealed class ClickType(val value: String) {
    class Navigation : ClickType("navigation")
    class Action : ClickType("action")
    class Exit : ClickType("exit")
    class Download : ClickType("download")
    class Other(name: String) : ClickType(name)

    override fun toString() = value
}
