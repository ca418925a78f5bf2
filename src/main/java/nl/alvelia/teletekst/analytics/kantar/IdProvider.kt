/*
 * Hands out a cached id or makes a new one, and schedules a background job that registers the id
 * over the network. IdCache decides whether the stored id is still valid, and IdGenerator makes a
 * new one when it is not. The id property registers an id only when it is new, while
 * getOrGenerateAndRegisterId registers on every call. WorkManager is looked up only when a
 * registration is actually scheduled.
 */
package nl.alvelia.teletekst.analytics.kantar

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.eoffice.android.BuildConfig

import java.util.concurrent.TimeUnit

import javax.inject.Provider

class IdProvider(
    private val idGenerator: IdGenerator,
    private val idCache: IdCache,
    private val workManager: Provider<WorkManager>
) {
    // Only a newly generated id gets registered
    val id: String
        get() = idCache.get() ?: idGenerator.generate().also {
            // The id is cached before it is registered, so a read that runs while registration is
            // pending gets the same id back.
            idCache.put(it)
            register(it)
        }

    /**
     * On a cache miss the new id is stored through put, which also starts its three-month expiry.
     */
    private fun getOrGenerateId(): String =
        idCache.get() ?: idGenerator.generate().also(idCache::put)

    /**
     * Registers even when the id came from the cache, so every call schedules a registration job.
     */
    fun getOrGenerateAndRegisterId(): String =
        getOrGenerateId().also(this::register)

    private fun register(id: String) {
        // When ANALYTICS_USE_SDK is set, no registration job is scheduled at all.
        if (BuildConfig.ANALYTICS_USE_SDK) {
            return
        }

        // The job waits until a network connection is available before it runs.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The id reaches RegistrationWorker as input data, and failed runs retry with exponential
        // backoff that starts at 30 seconds.
        val registrationWork = OneTimeWorkRequestBuilder<RegistrationWorker>()
            .setInputData(workDataOf(RegistrationWorker.DATA_KEY_ID to id))
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                BACKOFF_DELAY,
                TimeUnit.SECONDS
            )
            .build()

        // Because of the unique work name and REPLACE, a new request cancels any pending one, so
        // only the latest id is queued.
        workManager.get().enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            registrationWork
        )
    }

    companion object {
        private const val BACKOFF_DELAY = 30L
        private const val WORK_NAME = "kantar_registration"
    }
}
