/*
 * Sends app tracking events to the analytics SDK. A single Analytics instance is configured at
 * construction from the fixed brand constants and from the TV or app platform choice. track then
 * maps each supported event to AnalyticsData through per-type extension mappers and passes the
 * result to that instance. Event types that have no mapper are dropped.
 */
package nl.alvelia.teletekst.analytics.trackers.sdk

import android.content.Context
import nl.alvelia.analytics.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.sdk.analytics.createAnalytics
import nl.alvelia.sdk.analytics.data.Analytics
import nl.alvelia.sdk.analytics.data.AnalyticsConfiguration
import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.alvelia.teletekst.analytics.events.download.DownloadAppBannerEvent
import nl.alvelia.teletekst.analytics.events.page.DisplayAppBannerEvent
import nl.alvelia.teletekst.analytics.events.page.OpenAddFavoritesEvent
import nl.alvelia.teletekst.analytics.events.page.OpenFavoritesEvent
import nl.alvelia.teletekst.analytics.events.page.OpenMenuEvent
import nl.alvelia.teletekst.analytics.events.page.OpenSettingsEvent
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent
import nl.alvelia.teletekst.analytics.events.touch.CancelAppBannerEvent
import nl.alvelia.teletekst.analytics.events.touch.FavoriteActionEvent
import nl.alvelia.teletekst.analytics.events.touch.NavigateToPageEvent
import nl.alvelia.teletekst.analytics.events.touch.SharePageEvent
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.click.toAnalyticsData
import nl.alvelia.teletekst.analytics.trackers.sdk.mappers.page.toAnalyticsData

class SdkTracker(
    context: Context,
    isTelevision: Boolean,
) : Tracker {
    companion object {
        private const val BROADCASTER = "nos"
        private const val PROGRAM = "teletekst"
        private const val PLATFORM_APP = "app"
        private const val PLATFORM_TV = "tv"

        private const val BRAND_NAME = "nos"
        /**
         * Both ids are passed into the configuration; which one the SDK actually uses is decided
         * inside createAnalytics, not here.
         */
        private const val PROD_BRAND_ID = 631002
        private const val DEV_BRAND_ID = 641485
    }

    /**
     * Created once when the tracker is constructed, so every track call reuses the same instance
     * and configuration.
     */
    private val analytics: Analytics =
        createAnalytics(
            AnalyticsConfiguration(
                context = context,
                brandId = PROD_BRAND_ID,
                devBrandId = DEV_BRAND_ID,
                brandName = BRAND_NAME,
                broadcaster = BROADCASTER,
                program = PROGRAM,
                platform = if (isTelevision) PLATFORM_TV else PLATFORM_APP,
                version = "2.8.5",
                useGoVolteDevEnvironment = false,
                usePianoConfiguration = true,
                useDevEnvironment = false,
                useLogcatDebugging = false,
            ),
        )

    override fun track(event: TrackingEvent) {
        // Returns before the SDK is invoked when no mapper matches, so an unsupported event is
        // dropped silently rather than raising an error.
        val data: AnalyticsData = mapToAnalyticsData(event) ?: return
        analytics.invoke(data)
    }

    /**
     * Branches are checked from top to bottom and the first matching type wins; anything else
     * yields null. In each branch, the smart cast picks the toAnalyticsData overload from the
     * click or page mapper package by its receiver type.
     */
    private fun mapToAnalyticsData(event: TrackingEvent): AnalyticsData? =
        when (event) {
            is ViewPageEvent -> event.toAnalyticsData()
            is OpenFavoritesEvent -> event.toAnalyticsData()
            is OpenAddFavoritesEvent -> event.toAnalyticsData()
            is OpenSettingsEvent -> event.toAnalyticsData()
            is OpenMenuEvent -> event.toAnalyticsData()
            is DisplayAppBannerEvent -> event.toAnalyticsData()
            is DownloadAppBannerEvent -> event.toAnalyticsData()
            is CancelAppBannerEvent -> event.toAnalyticsData()
            is NavigateToPageEvent -> event.toAnalyticsData()
            is FavoriteActionEvent -> event.toAnalyticsData()
            is SharePageEvent -> event.toAnalyticsData()
            else -> null
        }
}
