/*
 * Declares a Retrofit GET call that puts the page identifier into the URL path and returns the raw
 * body.
 */
package nl.alvelia.teletekst.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface TeletekstApiService {

    /**
     * get page information
     *
     * @return Call<ResponseBody>
     */

    @GET("/page/{page}")
    fun getPage(@Path("page") page: String): Call<ResponseBody>
}
