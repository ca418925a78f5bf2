// Stand-in for the tag SDK's Govolte plugin: names its collector; events are recorded by the tag.
package nl.telmelia.tag.sdk.govolteplugin

import nl.telmelia.tag.sdk.Plugin
import nl.telmelia.tag.sdk.PluginContext

class GovoltePlugin(val context: PluginContext, val url: String) : Plugin {
    override val name = "govolte($url)"
}
