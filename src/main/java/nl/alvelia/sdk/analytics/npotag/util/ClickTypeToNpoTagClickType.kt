/*
 * Maps the analytics layer's click types onto the tag SDK's click type model, one case for each.
 */
package nl.alvelia.sdk.analytics.npotag.util

import nl.alvelia.sdk.analytics.data.ClickType

/**
 * Only Other carries data across, its name; the other four cases build new instances with no
 * arguments.
 */
internal fun ClickType.toNpoTagClickType(): nl.telmelia.tag.sdk.model.ClickType =
    when (this) {
        is ClickType.Navigation -> nl.telmelia.tag.sdk.model.ClickType.Navigation()
        is ClickType.Action -> nl.telmelia.tag.sdk.model.ClickType.Action()
        is ClickType.Exit -> nl.telmelia.tag.sdk.model.ClickType.Exit()
        is ClickType.Download -> nl.telmelia.tag.sdk.model.ClickType.Download()
        is ClickType.Other -> nl.telmelia.tag.sdk.model.ClickType.Other(name)
    }
