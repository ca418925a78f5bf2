/*
 * Supplies the current local date-time that IdCache uses to set and check expiry.
 */
package nl.alvelia.teletekst.analytics.kantar

import java.time.LocalDateTime

fun interface DateProvider {
    operator fun invoke(): LocalDateTime
}
