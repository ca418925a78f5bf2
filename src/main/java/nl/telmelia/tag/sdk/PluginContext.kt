package nl.telmelia.tag.sdk

import android.content.Context

import nl.telmelia.tag.sdk.internal.utils.TimeProvider

/**
 * Model providing the dependencies to plugins.
 *
 * @see NpoTag
 */
data class PluginContext(
    val androidContext: Context,
    val brandId: Int,
    val logger: Logger,
    val timeProvider: TimeProvider,
)
