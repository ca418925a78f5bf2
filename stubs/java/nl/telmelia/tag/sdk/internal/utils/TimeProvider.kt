// Stand-in for the tag SDK: the clock events are stamped with.
package nl.telmelia.tag.sdk.internal.utils

fun interface TimeProvider {
    fun currentTimeMillis(): Long
}
