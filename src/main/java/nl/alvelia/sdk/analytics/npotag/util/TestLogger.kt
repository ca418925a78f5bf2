package nl.alvelia.sdk.analytics.npotag.util

/**
 * Log tag for the SDK analytics debug output.
 */
private const val TAG = "SDKAnalyticsDebug"

/**
 * Writes the tag SDK's debug output to logcat under [TAG].
 */
class TestLogger : nl.telmelia.tag.sdk.Logger {
    override fun debug(message: String) {
        android.util.Log.d(TAG, message)
    }
}
