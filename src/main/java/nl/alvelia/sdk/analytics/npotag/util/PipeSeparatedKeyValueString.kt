/*
 * Builds strings such as "A=1|B=2" from key-value pairs, in insertion order.
 */
package nl.alvelia.sdk.analytics.npotag.util

internal object PipeSeparatedKeyValueString {

    class Builder {
        private val parts: MutableList<Pair<String, String>> = mutableListOf()

        /**
         * Pairs with a null value are skipped, so no key appears without a value.
         */
        fun add(part: Pair<String, String?>) = apply {
            if (part.second != null) {
                parts.add(part.first to part.second!!)
            }
        }

        fun build(): String = parts.joinToString("|") { "${it.first}=${it.second}" }
    }

    fun builder() = Builder()
}
