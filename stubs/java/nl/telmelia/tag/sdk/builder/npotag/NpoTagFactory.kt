// Stand-in for the tag SDK: builds a tag from what the builder steps gathered.
package nl.telmelia.tag.sdk.builder.npotag

import nl.telmelia.tag.sdk.NpoTag
import nl.telmelia.tag.sdk.NpoTagImpl
import nl.telmelia.tag.sdk.PluginContext

interface NpoTagFactory {
    fun create(builderContext: BuilderContext): NpoTag
}

class NpoTagFactoryImpl : NpoTagFactory {
    override fun create(builderContext: BuilderContext): NpoTag {
        val pluginContext = PluginContext(
            androidContext = builderContext.applicationContext,
            brandId = requireNotNull(builderContext.brandId) { "brandId is required" },
            logger = builderContext.customLogger ?: NpoTagImpl.SilentLogger,
            timeProvider = { System.currentTimeMillis() },
        )
        val plugins = builderContext.pluginsFactory?.create(pluginContext).orEmpty()
        return NpoTagImpl(builderContext, pluginContext, plugins)
    }
}
