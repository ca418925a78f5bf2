package nl.telmelia.tag.sdk.builder.npotag

import android.content.Context

import nl.telmelia.tag.sdk.Logger
import nl.telmelia.tag.sdk.PluginsFactory
import nl.telmelia.tag.sdk.model.EnvironmentType

/**
 * Model for all the parameters provided to [NpoTag] during the creation process.
 * Via this model, optional parameters are eventually provided with the correct fallback and
 * this behavior is shared among the implementation.
 *
 * @see NpoTag
 */
data class BuilderContext(
    val applicationContext: Context,
    val brand: String? = null,
    val brandId: Int? = null,
    val platform: String? = null,
    val platformVersion: String? = null,
    val environment: EnvironmentType? = null,
    val isDebug: Boolean = false,
    val customLogger: Logger? = null,
    val isNmoDamEnabled: Boolean = true,
    val pluginsFactory: PluginsFactory? = null
)
