/*
 * Registers an ID with RegistrationService as a WorkManager job. The ID comes from the input data
 * under DATA_KEY_ID, is sent on the IO dispatcher, and the outcome is mapped to a WorkManager
 * result.
 */
package nl.alvelia.teletekst.analytics.kantar

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Worker to handle the registration of a new Kantar ID through the
 * [RegistrationService].
 */
class RegistrationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val service: RegistrationService
): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Without an ID there is nothing to register:
        val id = inputData.getString(DATA_KEY_ID) ?: return Result.failure()

        // An unsuccessful response and any thrown error both yield retry, so WorkManager
        // reschedules the job under its backoff policy.
        return withContext(Dispatchers.IO) {
            try {
                if (service.register(id).isSuccessful)
                    Result.success()
                else
                    Result.retry()
            } catch (e: Throwable) {
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * Code that enqueues this worker must put the ID under this key.
         */
        const val DATA_KEY_ID = "id"
    }
}
