/*
 * Holds the settings that createAnalytics reads to build the tag and handlers; getBrandId chooses
 * between the regular and dev brand ids.
 */
package nl.alvelia.sdk.analytics.data

import android.content.Context

/**
 * Example: with useDevEnvironment true and devBrandId null, getBrandId throws
 * IllegalArgumentException; with useDevEnvironment false, it returns brandId.
 */
data class AnalyticsConfiguration(
    val context: Context,
    private val brandId: Int,
    private val devBrandId: Int?,
    val brandName: String,
    val broadcaster: String,
    val program: String,
    val platform: String = "app",
    val version: String? = null,
    val useGoVolteDevEnvironment: Boolean,
    val usePianoConfiguration: Boolean,
    val useDevEnvironment: Boolean,
    val useLogcatDebugging: Boolean,
    val pipeFormatClickEventNames: Boolean = true
) {
    // The dev environment requires a dev brand id to be configured.
    fun getBrandId(): Int = if(useDevEnvironment) requireNotNull(devBrandId) else brandId
}
