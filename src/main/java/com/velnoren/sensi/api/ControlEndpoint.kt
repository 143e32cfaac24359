/*
 * Retrofit calls that set a thermostat's geofence state to away or home by PUT, expecting no
 * response body.
 */
package com.velnoren.sensi.api

import retrofit2.Call
import retrofit2.http.PUT
import retrofit2.http.Path

interface ControlEndpoint {
    @PUT("thermostat/{icd_id}/geofence/away")
    fun away(@Path("icd_id") icdId: String): Call<Void>

    @PUT("thermostat/{icd_id}/geofence/home")
    fun home(@Path("icd_id") icdId: String): Call<Void>
}
