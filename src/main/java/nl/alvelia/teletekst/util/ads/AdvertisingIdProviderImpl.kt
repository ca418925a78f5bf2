/*
 * Reads the advertising ID and the limit-ad-tracking flag from the Play services
 * AdvertisingIdClient. Each getter queries the client again, and the client blocks and must not be
 * called on the main thread, so isLimitAdTrackingEnabledAsync reads the flag on a background
 * coroutine. An unreachable service yields null, or false for the flag.
 */
package nl.alvelia.teletekst.util.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdvertisingIdProviderImpl(val context: Context) : AdvertisingIdProvider {
    override val isLimitAdTrackingEnabled: Boolean
        get() = getAdInfo()?.isLimitAdTrackingEnabled ?: false

    override val advertisingId: String?
        get() {
            val adInfo = getAdInfo()
            // Returns null when no info is available or the user has limited ad tracking.
            return if (adInfo != null && !adInfo.isLimitAdTrackingEnabled)
                getAdInfo()?.id
            else
                null
        }

    /**
     * Only these three exceptions are caught, and any other exception propagates to the caller.
     */
    private fun getAdInfo(): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            null
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            null
        }
    }

    override fun isLimitAdTrackingEnabledAsync(isLimitAdTrackingEnabledAvailableListener: AdvertisingIdProvider.IsLimitAdTrackingEnabledAvailableListener) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                isLimitAdTrackingEnabledAvailableListener.onAvailable(isLimitAdTrackingEnabled)
            } catch (ex: Exception) {
                isLimitAdTrackingEnabledAvailableListener.onAvailable(false)
            }
        }
    }
}
