/*
 * Wires the Kantar id flow. IdProvider combines an IdGenerator with an IdCache and defers
 * WorkManager lookup. IdCache reads and writes through a Repository backed by the private "kantar"
 * SharedPreferences file and dates itself with a DateProvider returning the current local time.
 * RegistrationService is a Retrofit client over its own OkHttpClient, qualified by name so it does
 * not clash with the unqualified client from NetworkModule. The module also contributes the
 * lifecycle observer list.
 */
package nl.alvelia.teletekst.modules

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LifecycleObserver
import androidx.work.WorkManager

import com.eoffice.android.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import nl.alvelia.teletekst.analytics.kantar.DateProvider
import nl.alvelia.teletekst.analytics.kantar.IdCache
import nl.alvelia.teletekst.analytics.kantar.IdGenerator
import nl.alvelia.teletekst.analytics.kantar.IdProvider
import nl.alvelia.teletekst.analytics.kantar.RegistrationService
import nl.alvelia.teletekst.analytics.kantar.Repository
import nl.alvelia.teletekst.analytics.kantar.SendKantarIdUponAppOpenedLifecycleObserver
import nl.alvelia.teletekst.analytics.kantar.SharedPreferencesRepository

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
class KantarModule {

    companion object {
        /**
         * Value is in seconds and is used for both the read and connect timeouts below.
         */
        private const val SHORT_TIMEOUT: Long = 10
        private const val SHARED_PREFERENCES_NAME = "kantar"
        private const val NAMED_VALUE = "KANTAR"
    }
    @Provides
    @Singleton
    fun provideIdProvider(@ApplicationContext context: Context, generator: IdGenerator, cache: IdCache): IdProvider {
        // WorkManager is passed as a lambda, so WorkManager.getInstance only runs when IdProvider
        // invokes it, not while the graph is built.
        return IdProvider(generator, cache, { WorkManager.getInstance(context) })
    }

    @Provides
    fun provideIdGenerator(): IdGenerator {
        return IdGenerator()
    }

    /**
     * Unscoped, but its only consumer shown here is the singleton IdProvider, so in that path it
     * is created once.
     */
    @Provides
    fun provideIdCache(repository: Repository, dateProvider: DateProvider): IdCache {
        return IdCache(repository, dateProvider)
    }

    @Provides
    fun provideRepository(sharedPreferences: SharedPreferences): Repository {
        return SharedPreferencesRepository(sharedPreferences)
    }

    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    fun provideDateProvider(): DateProvider {
        return object : DateProvider {
            /**
             * LocalDateTime.now() uses the system clock in the device's default time zone.
             */
            override fun invoke(): LocalDateTime {
                return LocalDateTime.now()
            }
        }
    }

    @Provides
    @Singleton
    fun provideRegistrationService(@Named(NAMED_VALUE) okHttpClient: OkHttpClient): RegistrationService {
        // Retrofit requires the base URL to end with '/', otherwise build() throws
        // IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.KANTAR_SERVICE_URL)
            .client(okHttpClient)
            .build()
            .create(RegistrationService::class.java)
    }

    @Provides
    @Singleton
    @Named(NAMED_VALUE)
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun provideInstant(): Instant {
        return Instant.now()
    }

    @Provides
    @Singleton
    fun provideActivityLifecycleObservers(sendKantarIdUponAppOpenedLifecycleObserver: SendKantarIdUponAppOpenedLifecycleObserver): List<LifecycleObserver> {
        return listOf(sendKantarIdUponAppOpenedLifecycleObserver)
    }
}
