/*
 * Each time the observed lifecycle resumes, calls getOrGenerateAndRegisterId at most once per
 * SEND_INTERVAL, and records the send time in the repository.
 */
package nl.alvelia.teletekst.analytics.kantar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.Duration.Companion.hours
import kotlin.time.toJavaDuration

class SendKantarIdUponAppOpenedLifecycleObserver @Inject constructor(
    private val repository: Repository,
    private val idProvider: IdProvider,
    private val dateProvider: Provider<Instant>,
): DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val today = dateProvider.get().toLocalDateTime()

        // A repository that never stored a send time reads as the epoch, so the first resume
        // always passes. For example, with a last send at 08:00, a resume at 05:59 the next day is
        // skipped and one at 06:00 passes.
        if (java.time.Duration.between(repository.lastKantarSentTime, today) >= SEND_INTERVAL) {
            idProvider.getOrGenerateAndRegisterId()
            repository.lastKantarSentTime = today
            super.onResume(owner)
        }
    }

    private fun Instant.toLocalDateTime() = atZone(ZoneId.systemDefault()).toLocalDateTime()

    companion object {
        private val SEND_INTERVAL = 22.hours.toJavaDuration()
    }
}
