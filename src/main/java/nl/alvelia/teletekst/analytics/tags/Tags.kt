/*
 * Read-only wrapper over a tag map: get throws MissingTagException for an absent or null value,
 * and getOptional returns null instead.
 */
package nl.alvelia.teletekst.analytics.tags

class Tags(private val tags: Map<String, Any?>) {

    companion object {
        class MissingTagException(tag: String) : Throwable("Tag '$tag' is missing")
    }

    @Throws(MissingTagException::class)
    fun get(key: String): Any {
        return tags[key] ?: throw MissingTagException(key)
    }

    fun getOptional(key: String) = tags[key]

}
