// Stand-in for the tag SDK's AT Internet plugin: events are recorded by the tag.
package nl.telmelia.tag.sdk.atinternet

import nl.telmelia.tag.sdk.Plugin
import nl.telmelia.tag.sdk.PluginContext

class ATInternetPlugin(val context: PluginContext) : Plugin {
    override val name = "atinternet"
}
