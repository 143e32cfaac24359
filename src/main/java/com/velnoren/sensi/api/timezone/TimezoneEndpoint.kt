/*
 * Retrofit calls that look up one Timezone for a postal code and list the timezones for a country
 * code, each passing the Authorization header unchanged.
 */
package com.velnoren.sensi.api.timezone

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Retrofit interface for calls about timezone.
 */
interface TimezoneEndpoint {

    @GET("/timezone/{postalCode}")
    fun getTimezone(
            @Header("Authorization") authHeader: String,
            @Path("postalCode") postalCode: String
    ): Call<Timezone>

    /**
     * Returns plain strings rather than Timezone objects.
     */
    @GET("/timezones/{countryCode}")
    fun getTimezones(
            @Header("Authorization") authHeader: String,
            @Path("countryCode") countryCode: String
    ): Call<List<String>>
}
