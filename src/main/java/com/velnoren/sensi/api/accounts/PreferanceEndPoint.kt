/*
 * Retrofit interface that reads and patches account preferences; each call passes the caller's
 * authorization value as a header, and the patch sends a JSON array body.
 */
package com.velnoren.sensi.api.accounts

import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface PreferanceEndPoint {

    @GET("/account/preferences")
    fun getPreferance(@Header("Authorization") accessToken: String):
            Call<Preferance>


    /**
     * The reply has no body, so success shows only in the response status.
     */
    @Headers("Content-Type:application/json", "Accept: application/json")
    @PATCH("/account/preferences")
    fun patchAll(
            @Header("Authorization") accessToken: String,
            @Body body:JsonArray):
            Call<Void>



}
