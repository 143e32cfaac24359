/*
 * Retrofit endpoints that return a Single of the raw Response: one Timezone for a postal code, or
 * a list of zone strings for a country code.
 */
package com.velnoren.sensi.api.timezone

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TimeZoneService {
    @GET("/timezone/{postalCode}")
    fun getTimezone(@Path(value = "postalCode") postalCode: String): Single<Response<Timezone>>

    @GET("/timezones/{countryCode}")
    fun getTimezones(@Path(value = "countryCode") countryCode: String): Single<Response<List<String>>>
}
