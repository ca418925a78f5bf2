/*
 * Builds a string from parts joined by dots in the order they were added; each add variant returns
 * the builder, so calls chain.
 */
package nl.alvelia.sdk.analytics

object DotSeparatedString {
    fun builder() = Builder()

    class Builder {
        private val parts = mutableListOf<String>()

        fun add(part: String) = apply {
            parts.add(part)
        }

        fun addIfNotNull(part: String?) = apply {
            if (part != null) {
                add(part)
            }
        }

        fun add(part: String, predicate: () -> Boolean) = apply {
            if (predicate()) {
                add(part)
            }
        }

        // Example: add("a"), addIfNotNull(null), add("b") builds "a.b".
        fun build(): String = parts.joinToString(".")
    }

}
