// Stand-in for the tag SDK (not served by any registry): where the SDK writes its debug output.
package nl.telmelia.tag.sdk

interface Logger {
    fun debug(message: String)
}
