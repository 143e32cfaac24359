/*
 * Retrofit interface whose call sends GET "status", relative to the base URL, and returns a
 * ServiceStatusResponse.
 */
package com.velnoren.sensi.api

import retrofit2.Call
import retrofit2.http.GET

interface ServiceStatusApi {
    @GET("status")
    fun getServiceStatus(): Call<ServiceStatusResponse>
}
