/*
 * Retrofit definitions that fetch a thermostat's online status.
 */
package com.velnoren.sensi.api.thermostat

import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ThermostatOnlineService {
    @GET("/thermostat/{icd}/status")
    fun getThermostatOnlineStatus(@Path("icd") icd: String): Call<ThermostatOnline>

    /**
     * Same endpoint as the Call variant, returned as an RxJava Single for reactive callers.
     */
    @GET("/thermostat/{icd}/status")
    fun getThermostatOnlineStatusSingle(@Path("icd") icd: String): Single<ThermostatOnline>
}
