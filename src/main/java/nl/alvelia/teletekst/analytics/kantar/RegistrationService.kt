/*
 * Retrofit API that sends the id as the cs_fpid query with vendor=at and expects a response with
 * no body.
 */
package nl.alvelia.teletekst.analytics.kantar

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RegistrationService {
    @GET("?vendor=at")
    suspend fun register(@Query("cs_fpid") id: String): Response<Void>
}
