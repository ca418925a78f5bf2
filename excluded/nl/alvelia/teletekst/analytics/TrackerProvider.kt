/*
 * Builds one analytics Tracker on first request and keeps it for every later call. createTracker
 * assembles an AtTracker from a configured AT Internet client, an integer level from resources,
 * the shared advertising ID cache, two tag providers, and a map from event class to hit provider.
 * The same cache instance goes to both AtTracker and the Nobo tag provider. Every screen hit
 * provider shares one array of seven screen configs.
 */
package nl.alvelia.teletekst.analytics

import android.content.Context

import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.SetConfigCallback
import com.atinternet.tracker.Tracker as ATInternetTracker
import com.eoffice.android.R

import nl.alvelia.analytics.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.events.download.DownloadAppBannerEvent
import nl.alvelia.teletekst.analytics.events.page.DisplayAppBannerEvent
import nl.alvelia.teletekst.analytics.events.page.OpenFavoritesEvent
import nl.alvelia.teletekst.analytics.events.page.OpenMenuEvent
import nl.alvelia.teletekst.analytics.events.page.OpenSettingsEvent
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent
import nl.alvelia.teletekst.analytics.events.touch.CancelAppBannerEvent
import nl.alvelia.teletekst.analytics.events.touch.FavoriteAddEvent
import nl.alvelia.teletekst.analytics.events.touch.FavoriteRemoveEvent
import nl.alvelia.teletekst.analytics.tags.NoboTagProvider
import nl.alvelia.teletekst.analytics.tags.NpoTagProvider
import nl.alvelia.teletekst.analytics.tags.TagProvider
import nl.alvelia.teletekst.analytics.tags.advertising.AdvertisingIdObfuscator
import nl.alvelia.teletekst.analytics.tags.advertising.MessageDigestMd5Generator
import nl.alvelia.teletekst.analytics.trackers.atinternet.AtTracker
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.download.DownloadAppBannerHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.DisplayAppBannerHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.OpenFavoritesHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.OpenMenuHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.OpenSettingsHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.ScreenHitConfig
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.ViewPageHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch.CancelAppBannerHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch.FavoriteAddHitProvider
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch.FavoriteRemoveHitProvider
import nl.alvelia.teletekst.util.ads.AdvertisingIdCache
import nl.alvelia.teletekst.util.ads.AdvertisingIdCacheProvider

object TrackerProvider {

    /**
     * Null until the first getTracker call. createTracker fills it and nothing shown resets it, so
     * the built tracker is kept for the life of this object.
     */
    private var sTracker: Tracker? = null

    fun getTracker(context: Context): Tracker {
        // Returns the stored tracker when one is set and otherwise builds one. The context is read
        // only on that first build, so contexts passed on later calls are ignored.
        return sTracker.let { it ?: createTracker(context) }
    }

    private fun createTracker(context: Context): Tracker {
        // The level integer comes from resources and is handed to AtTracker unchanged.
        val level = context.resources.getInteger(R.integer.at_level2)
        // One cache instance is shared, so AtTracker and NoboTagProvider receive the same object.
        val advertisingIdCache = AdvertisingIdCacheProvider.advertisingIdCache
        // Stored in the field before returning, so the next getTracker call reuses it instead of
        // configuring the client again.
        sTracker = AtTracker(
            createAtTrackerClient(context),
            level,
            advertisingIdCache,
            createTagProviders(advertisingIdCache),
            createHitProviders(createScreenConfigs()))
        return sTracker!!
    }

    private fun createAtTrackerClient(context: Context): ATInternetTracker {
        // Uses the library's default tracker rather than a new one, so the settings below apply to
        // that shared instance.
        val atInternetTracker = ATInternet.getInstance().defaultTracker
        // Site and both log endpoints come from string resources. The secure, domain, pixel path
        // and crash-detection values are fixed here.
        val config = hashMapOf<String, Any>(
            "site" to context.getString(R.string.at_site_id),
            "log" to context.getString(R.string.at_log),
            "logSSL" to context.getString(R.string.at_log_ssl),
            "secure" to true,
            "domain" to "telmelia.nl",
            "pixelPath" to "/",
            "enableCrashDetection" to false)
        // The callback is empty, so the outcome of setConfig is not checked and the client is
        // returned straight away.
        atInternetTracker.setConfig(config, SetConfigCallback { })
        return atInternetTracker
    }

    /**
     * Seven configs numbered 1 to 7, each pairing a key name with a flag. The same array is passed
     * to all five screen hit providers.
     */
    private fun createScreenConfigs(): Array<ScreenHitConfig> {
        return arrayOf(
            ScreenHitConfig(1, "npo_platform", true),
            ScreenHitConfig(2, "npo_broadcaster", false),
            ScreenHitConfig(3, "npo_program", false),
            ScreenHitConfig(4, "npo_level2type", true),
            ScreenHitConfig(5, "nobo_nb_idfa", false),
            ScreenHitConfig(6, "nobo_event_type", true),
            ScreenHitConfig(7, "nobo_media_type", true)
        )
    }

    /**
     * Keys are event classes. The four download and touch providers take no arguments, and the
     * five screen providers share the configs array.
     */
    private fun createHitProviders(configs: Array<ScreenHitConfig>): Map<Class<out TrackingEvent>, AtHitProvider> {
        return mapOf(
            DownloadAppBannerEvent::class.java to DownloadAppBannerHitProvider(),
            CancelAppBannerEvent::class.java to CancelAppBannerHitProvider(),
            FavoriteAddEvent::class.java to FavoriteAddHitProvider(),
            FavoriteRemoveEvent::class.java to FavoriteRemoveHitProvider(),
            DisplayAppBannerEvent::class.java to DisplayAppBannerHitProvider(configs),
            OpenFavoritesEvent::class.java to OpenFavoritesHitProvider(configs),
            OpenMenuEvent::class.java to OpenMenuHitProvider(configs),
            OpenSettingsEvent::class.java to OpenSettingsHitProvider(configs),
            ViewPageEvent::class.java to ViewPageHitProvider(configs))
    }

    private fun createTagProviders(advertisingIdCache: AdvertisingIdCache): Array<TagProvider> {
        return arrayOf(
            NpoTagProvider("app", "standalone", "nos", emptyMap()),
            NoboTagProvider(
                advertisingIdCache,
                AdvertisingIdObfuscator(MessageDigestMd5Generator()),
                emptyMap(),
                emptyMap()))
    }
}
