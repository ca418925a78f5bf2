// Stand-in for the tag SDK's tag: instead of sending events it records each one as a log line
// (android.util.Log, tag "NpoTag"), and to the custom logger when one is given.
package nl.telmelia.tag.sdk

import android.util.Log
import nl.telmelia.tag.sdk.builder.npotag.BuilderContext
import nl.telmelia.tag.sdk.builder.pagetracker.step.PageBuilderNameStep

class NpoTagImpl(
    val builderContext: BuilderContext,
    private val pluginContext: PluginContext,
    private val plugins: Set<Plugin>,
) : NpoTag {
    private var userId: String? = null

    override val partyId: String
        get() = userId ?: "anonymous"

    override val serializedSessionInfo: String
        get() = "brand=${builderContext.brand}|brandId=${pluginContext.brandId}|platform=${builderContext.platform}" +
            "|version=${builderContext.platformVersion}|environment=${builderContext.environment}"

    override fun login(userId: String, userProfile: String, userSubscription: String, userPseudoId: String) {
        this.userId = userId
    }

    override fun logout() {
        userId = null
    }

    override fun pageTrackerBuilder() = PageBuilderNameStep(this)

    /** Records one event with the tag's brand and the plugins it goes to. */
    fun record(event: String) {
        val line = "$event brandId=${pluginContext.brandId} plugins=${plugins.map { it.name }}"
        Log.i(TAG, line)
        if (builderContext.isDebug) pluginContext.logger.debug(line)
    }

    object SilentLogger : Logger {
        override fun debug(message: String) {}
    }

    companion object {
        const val TAG = "NpoTag"
    }
}
