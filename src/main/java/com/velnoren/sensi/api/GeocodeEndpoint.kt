/*
 * Retrofit declaration: geoCode sends address and key as query parameters, returning an unexecuted
 * Call<GeocodeResponse>.
 */
package com.velnoren.sensi.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodeEndpoint {
    @GET("maps/api/geocode/json")
    fun geoCode(@Query("address") address: String, @Query("key") key: String = "YOUR_GOOGLE_MAPS_API_KEY"): Call<GeocodeResponse>
}
