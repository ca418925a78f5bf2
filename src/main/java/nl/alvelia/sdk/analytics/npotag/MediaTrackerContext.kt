/*
 * Mutable per-stream flag telling whether playback has already been started.
 */
package nl.alvelia.sdk.analytics.npotag

data class MediaTrackerContext(
    var hasStarted: Boolean = false
)
