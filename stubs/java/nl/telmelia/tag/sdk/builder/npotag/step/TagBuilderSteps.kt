// Stand-in for the tag SDK: the steps of NpoTag.builder(), each gathering part of BuilderContext.
package nl.telmelia.tag.sdk.builder.npotag.step

import android.content.Context
import nl.telmelia.tag.sdk.Logger
import nl.telmelia.tag.sdk.NpoTag
import nl.telmelia.tag.sdk.PluginsFactory
import nl.telmelia.tag.sdk.builder.npotag.BuilderContext
import nl.telmelia.tag.sdk.builder.npotag.NpoTagFactory
import nl.telmelia.tag.sdk.model.EnvironmentType

class TagBuilderContextStep(private val npoTagFactory: NpoTagFactory) {
    fun withContext(context: Context) =
        TagBuilderBrandStep(npoTagFactory, BuilderContext(applicationContext = context.applicationContext ?: context))
}

class TagBuilderBrandStep(private val npoTagFactory: NpoTagFactory, private val builderContext: BuilderContext) {
    fun withBrand(brandName: String, brandId: Int) =
        TagBuilderPlatformStep(npoTagFactory, builderContext.copy(brand = brandName, brandId = brandId))
}

class TagBuilderPlatformStep(private val npoTagFactory: NpoTagFactory, private val builderContext: BuilderContext) {
    fun withPlatform(name: String, version: String) =
        TagBuilderFinalStep(npoTagFactory, builderContext.copy(platform = name, platformVersion = version))
}

class TagBuilderFinalStep(private val npoTagFactory: NpoTagFactory, private val builderContext: BuilderContext) {
    fun withPluginsFactory(pluginsFactory: PluginsFactory) = next(builderContext.copy(pluginsFactory = pluginsFactory))

    fun withEnvironment(environment: EnvironmentType) = next(builderContext.copy(environment = environment))

    fun withDisabledNmoDam(disabled: Boolean) = next(builderContext.copy(isNmoDamEnabled = !disabled))

    fun withLogger(logger: Logger) = next(builderContext.copy(customLogger = logger, isDebug = true))

    fun build(): NpoTag = npoTagFactory.create(builderContext)

    private fun next(context: BuilderContext) = TagBuilderFinalStep(npoTagFactory, context)
}
