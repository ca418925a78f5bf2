// Stand-in for the tag SDK: a destination the tag's events are also handed to.
package nl.telmelia.tag.sdk

interface Plugin {
    val name: String
}

/** Makes the plugins of a tag once its context is known. */
fun interface PluginsFactory {
    fun create(context: PluginContext): Set<Plugin>
}
