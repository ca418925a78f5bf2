package nl.alvelia.sdk.analytics.npotag.util

/**
 * Log tag for the SDK analytics debug output.
 */
private const val TAG = "SDKAnalyticsDebug"
