/*
 * Builds ids from epoch milliseconds and a random number, joined by an underscore.
 */
package nl.alvelia.teletekst.analytics.kantar

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Random
import kotlin.math.floor

class IdGenerator(private val random: Random = Random()) {
    /**
     * The local time is read as Amsterdam time before it is turned into epoch milliseconds.
     */
    fun generate(now: LocalDateTime = LocalDateTime.now()) = listOf(
        now.atZone(ZoneId.of(TIMEZONE_ID)).toInstant().toEpochMilli(),
        suffix(random.nextDouble()).toLong()
    ).joinToString("_")

    /**
     * nextDouble is in [0,1), so the suffix ranges from 1,000,000 to 100,999,998; for example 0.5
     * gives 50,999,999.
     */
    private fun suffix(randomNumber: Double) = floor(randomNumber * COEFFICIENT + BASELINE)

    companion object {
        private const val TIMEZONE_ID = "Europe/Amsterdam"
        private const val BASELINE = 1_000_000
        private const val COEFFICIENT = 99_999_999
    }
}
