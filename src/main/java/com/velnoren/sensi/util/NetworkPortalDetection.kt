/*
 * Retrofit endpoint that fetches /generate_204 and returns the raw response.
 */
package com.velnoren.sensi.util

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

interface NetworkPortalDetection {
    @GET("/generate_204")
    fun poll(): Single<Response<Void>>
}
