/*
 * Kinds of click: four fixed singletons, plus Other carrying a free-form name.
 */
package nl.alvelia.sdk.analytics.data

sealed class ClickType {
    data object Navigation : ClickType()
    data object Download : ClickType()
    data object Action : ClickType()
    data object Exit: ClickType()
    class Other(val name: String) : ClickType()
}
