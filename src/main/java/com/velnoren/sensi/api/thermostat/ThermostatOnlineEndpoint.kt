/*
 * Retrofit endpoint that fetches a thermostat's online status for a given icd, passing the
 * Authorization header through unchanged.
 */
package com.velnoren.sensi.api.thermostat

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ThermostatOnlineEndpoint {

    @GET("/thermostat/{icd}/status")
    fun getThermostatOnlineStatus(
            @Header("Authorization") authHeader: String,
            @Path("icd") icd: String
    ): Call<ThermostatOnline>
}
