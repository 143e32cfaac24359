/*
 * Retrofit interface posting a login code as JSON.
 */
package com.velnoren.sensi.api.endpoints

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginWithAmazonEndpoint {
    /**
     * Void response: callers see only status and headers.
     */
    @Headers("Content-Type:application/json")
    @POST("/smarthome/alexa/lwa")
    suspend fun loginWithAmazon(@Body loginCode: AmazonLoginCode): Response<Void>
}
