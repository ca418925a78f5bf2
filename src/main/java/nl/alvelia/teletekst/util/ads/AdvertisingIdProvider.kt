/*
 * Contract for reading the advertising ID and the limit-ad-tracking flag, either directly or
 * through a listener that receives the flag later.
 */
package nl.alvelia.teletekst.util.ads

interface AdvertisingIdProvider {
    fun isLimitAdTrackingEnabledAsync(isLimitAdTrackingEnabledAvailableListener: IsLimitAdTrackingEnabledAvailableListener)
    val advertisingId: String?

    val isLimitAdTrackingEnabled: Boolean

    interface IsLimitAdTrackingEnabledAvailableListener {
        fun onAvailable(isLimitAdTrackingEnabled: Boolean)
    }
}
