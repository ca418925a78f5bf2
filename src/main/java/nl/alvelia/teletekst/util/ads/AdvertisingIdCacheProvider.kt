/*
 * Holds one process-wide AdvertisingIdCache, created on first access by a synchronized lazy
 * initializer.
 */
package nl.alvelia.teletekst.util.ads

object AdvertisingIdCacheProvider {
    val advertisingIdCache by lazy {
        AdvertisingIdCache()
    }
}
