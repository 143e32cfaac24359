/*
 * Retrofit interface fetching services with a caller-supplied Authorization header, emitted as an
 * RxJava Single wrapping the HTTP response.
 */
package com.velnoren.sensi.api.endpoints

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface SmartIntegrationsEndpoint {
    @GET("/services")
    @Headers("Content-Type:application/json")
    fun getService(@Header("Authorization") accessToken: String): Single<Response<SmartIntegrationsPayload>>
}
