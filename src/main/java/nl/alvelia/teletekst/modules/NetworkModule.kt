/*
 * Supplies the Teletekst API service as a Retrofit client over a default OkHttpClient. Neither
 * binding is scoped, so every injection builds a new client and service.
 */
package nl.alvelia.teletekst.modules

import com.eoffice.android.BuildConfig

import dagger.Module
import dagger.Provides

import nl.alvelia.teletekst.network.TeletekstApiService

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
class NetworkModule {
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .build()
    }

    @Provides
    fun provideTeletekstApiService(okHttpClient: OkHttpClient): TeletekstApiService {
        return Retrofit.Builder()
                .baseUrl(BuildConfig.PAGE_SERVICE_URL)
                .client(okHttpClient)
                .build()
                .create(TeletekstApiService::class.java)
    }
}
