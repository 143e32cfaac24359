/*
 * Retrofit endpoint that registers a thermostat under the account. POST sends a full
 * ThermostatRegistration body, PATCH sends a raw Gson JsonArray, and neither response carries a
 * body.
 */
package com.velnoren.sensi.api.thermostat

import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ThermostatRegistrationEndpoint {

    @POST("/account/thermostat/{icdId}")
    fun post(
            @Header("Authorization") accessToken: String,
            @Path("icdId") icdId: String,
            @Body body: ThermostatRegistration
    ): Call<Void>

    /**
     * The JsonArray is serialized as given, so the caller builds the array's contents.
     */
    @PATCH("/account/thermostat/{icdId}")
    fun patch(
            @Header("Authorization") accessToken: String,
            @Path("icdId") icdId: String,
            @Body body: JsonArray
    ): Call<Void>
}
