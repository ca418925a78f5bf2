/*
 * Supplies the app-wide analytics Tracker, choosing an SdkTracker or an AT Internet based
 * AtTracker from a build flag. On the AtTracker path, getAtTracker reads the level2 integer
 * resource and configures the AT Internet default client. It also builds two tag providers and a
 * map from event class to hit provider, then hands all of these to AtTracker. One advertising id
 * cache instance is shared by AtTracker and NoboTagProvider. One ScreenHitConfig array is shared
 * by every screen hit provider.
 */
package nl.alvelia.teletekst.modules

import android.content.Context

import com.atinternet.tracker.ATInternet
import com.eoffice.android.BuildConfig
import com.eoffice.android.R

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import nl.alvelia.analytics.Tracker
import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.events.deprecated.FavoriteAddEvent
import nl.alvelia.teletekst.analytics.events.deprecated.FavoriteRemoveEvent
import nl.alvelia.teletekst.analytics.events.download.DownloadAppBannerEvent
import nl.alvelia.teletekst.analytics.events.page.DisplayAppBannerEvent
import nl.alvelia.teletekst.analytics.events.page.OpenFavoritesEvent
import nl.alvelia.teletekst.analytics.events.page.OpenMenuEvent
import nl.alvelia.teletekst.analytics.events.page.OpenSettingsEvent
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent
import nl.alvelia.teletekst.analytics.events.touch.CancelAppBannerEvent
import nl.alvelia.teletekst.analytics.kantar.IdProvider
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
import nl.alvelia.teletekst.analytics.trackers.sdk.SdkTracker
import nl.alvelia.teletekst.util.DeviceUtil
import nl.alvelia.teletekst.util.ads.AdvertisingIdCache
import nl.alvelia.teletekst.util.ads.AdvertisingIdCacheProvider

@Module
class AnalyticsModule {

    /**
     * Singleton scope gives one tracker per component. BuildConfig.ANALYTICS_USE_SDK is fixed at
     * build time, so a given build only ever takes one branch, and kantarIdProvider is only used
     * on the AtTracker branch.
     */
    @Provides
    @Singleton
    fun provideTracker(@ApplicationContext context: Context, kantarIdProvider: IdProvider): Tracker =
        if (BuildConfig.ANALYTICS_USE_SDK) SdkTracker(context = context, isTelevision = DeviceUtil.isTelevision(context)) else getAtTracker(context, kantarIdProvider)

    /**
     * The steps run in order: resources first, then the shared cache, then the client, tag
     * providers and hit providers, all passed to the AtTracker constructor.
     */
    private fun getAtTracker(context: Context, kantarIdProvider: IdProvider): Tracker {
        val level2 = context.resources.getInteger(R.integer.at_level2)
        // This is read once into a local so that the same cache object reaches both AtTracker and
        // NoboTagProvider.
        val advertisingIdCache = AdvertisingIdCacheProvider.advertisingIdCache
        return AtTracker(
            client = createAtClient(context),
            level2 = level2,
            advertisingIdCache = advertisingIdCache,
            tagProviders = createTagProviders(
                isTelevision = DeviceUtil.isTelevision(context),
                advertisingIdCache = advertisingIdCache,
                kantarIdProvider = kantarIdProvider
            ),
            hitProviders = createHitProviders(
                screenHitConfigs = createScreenConfigs()
            )
        )
    }

    /**
     * ATInternet.getInstance().defaultTracker is a library-wide shared instance, so setConfig here
     * changes that shared object rather than a private copy. Most values come from string
     * resources. An empty lambda is passed as the second setConfig argument.
     */
    private fun createAtClient(context: Context): com.atinternet.tracker.Tracker =
        ATInternet.getInstance().defaultTracker.apply {
            setConfig(hashMapOf(
                "site" to context.getString(R.string.at_site_id),
                "log" to context.getString(R.string.at_log),
                "logSSL" to context.getString(R.string.at_log_ssl),
                "secure" to true,
                "domain" to "broadcaster.example",
                "pixelPath" to "/",
                "enableCrashDetection" to false
            ), {})
        }

    /**
     * Each entry pairs a number with a tag key and a boolean, using the numbers exactly as
     * written; the numbers are not contiguous, jumping from 7 to 17. getAtTracker calls this once,
     * so all five screen hit providers receive the same array.
     */
    private fun createScreenConfigs() = arrayOf(
        ScreenHitConfig(1, NpoTagProvider.TAG_PLATFORM, true),
        ScreenHitConfig(2, NpoTagProvider.TAG_BROADCASTER, false),
        ScreenHitConfig(3, NpoTagProvider.TAG_PROGRAM, false),
        ScreenHitConfig(4, NpoTagProvider.TAG_LEVEL2TYPE, true),
        ScreenHitConfig(5, NoboTagProvider.TAG_NB_IDFA, false),
        ScreenHitConfig(6, NoboTagProvider.TAG_EVENT_TYPE, true),
        ScreenHitConfig(7, NoboTagProvider.TAG_MEDIA_TYPE, true),
        ScreenHitConfig(17, NoboTagProvider.TAG_KANTAR_ID, false)
    )

    /**
     * Four providers take no arguments, while the five screen providers take the shared configs.
     * An event class missing from these keys has no AT hit provider in this map.
     */
    private fun createHitProviders(screenHitConfigs: Array<ScreenHitConfig>): Map<Class<out TrackingEvent>, AtHitProvider> =
        mapOf(
            DownloadAppBannerEvent::class.java to DownloadAppBannerHitProvider(),
            CancelAppBannerEvent::class.java to CancelAppBannerHitProvider(),
            FavoriteAddEvent::class.java to FavoriteAddHitProvider(),
            FavoriteRemoveEvent::class.java to FavoriteRemoveHitProvider(),
            DisplayAppBannerEvent::class.java to DisplayAppBannerHitProvider(screenHitConfigs),
            OpenFavoritesEvent::class.java to OpenFavoritesHitProvider(screenHitConfigs),
            OpenMenuEvent::class.java to OpenMenuHitProvider(screenHitConfigs),
            OpenSettingsEvent::class.java to OpenSettingsHitProvider(screenHitConfigs),
            ViewPageEvent::class.java to ViewPageHitProvider(screenHitConfigs)
        )

    private fun createTagProviders(isTelevision: Boolean, advertisingIdCache: AdvertisingIdCache, kantarIdProvider: IdProvider): Array<TagProvider> = arrayOf(
        NpoTagProvider(
            platform = if (isTelevision) NpoTagProvider.PLATFORM_TV else NpoTagProvider.PLATFORM_APP,
            level2type = NpoTagProvider.LEVEL2TYPE_STANDALONE,
            broadcaster = NpoTagProvider.BROADCASTER_NOS,
            mapOf()
        ),
        NoboTagProvider(
            advertisingIdCache = advertisingIdCache,
            obfuscator = AdvertisingIdObfuscator(MessageDigestMd5Generator()),
            kantarIdProvider = kantarIdProvider,
            eventTypeMap = mapOf(),
            mediaTypeMap = mapOf()
        )
    )
}
