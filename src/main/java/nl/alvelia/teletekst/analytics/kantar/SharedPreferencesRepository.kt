/*
 * Stores the repository values in SharedPreferences: the ID as a string, and both times as epoch
 * milliseconds converted through the system default zone. Each setter applies its edit at once, so
 * reads see the new value before it reaches disk.
 */
package nl.alvelia.teletekst.analytics.kantar

import android.content.SharedPreferences
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Implementation of {@link Repository} which uses the Android's
 * {@link SharedPreferences} as storage mechanism.
 */
class SharedPreferencesRepository(
    private val sharedPreferences: SharedPreferences
): Repository {
    /**
     * Writing null stores null under the key, and the getter then returns null.
     */
    override var id: String?
        get() = sharedPreferences.getString(PREFERENCE_KANTAR_ID, null)
        set(value) = with(sharedPreferences.edit()) {
            putString(PREFERENCE_KANTAR_ID, value)
            apply()
        }

    override var expiry: LocalDateTime?
        get() {
            val expiryValue = sharedPreferences.getLong(PREFERENCE_EXPIRY, 0L)

            // Zero marks an absent expiry, so a missing key and a null written by the setter both
            // read back as null.
            return if (expiryValue <= 0L)
                null
            else
                Instant.ofEpochMilli(expiryValue)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
        }

        set(value) = with(sharedPreferences.edit()) {
            val expiryValue = value
                ?.atZone(ZoneId.systemDefault())
                ?.toInstant()
                ?.toEpochMilli()
                ?: 0L

            putLong(PREFERENCE_EXPIRY, expiryValue)

            apply()
        }

    /**
     * The getter falls back to the epoch when nothing is stored, which makes any elapsed-time
     * check against it count from 1970.
     */
    override var lastKantarSentTime: LocalDateTime
        get() = Instant
            .ofEpochMilli(sharedPreferences.getLong(PREFERENCE_LAST_SENT_TIME, Instant.EPOCH.toEpochMilli()))
            .atZone(ZoneId.systemDefault()).toLocalDateTime()
        set(localDateTime) {
            sharedPreferences
                .edit()
                .putLong(PREFERENCE_LAST_SENT_TIME, localDateTime.toEpochMilli())
                .apply()
        }

    /**
     * Stored values are instants, so if the default zone changes between a write and a read, the
     * local time that is returned shifts.
     */
    private fun LocalDateTime.toEpochMilli() = atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    companion object {
        private const val PREFERENCE_KANTAR_ID = "id"
        private const val PREFERENCE_EXPIRY = "expiry"
        private const val PREFERENCE_LAST_SENT_TIME = "last_sent_time"
    }
}
