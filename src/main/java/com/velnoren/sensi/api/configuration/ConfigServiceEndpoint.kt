/*
 * Retrofit endpoint that fetches /services as a single-emission Rx Single of reminder
 * configuration.
 */
package com.velnoren.sensi.api.configuration

import io.reactivex.Single
import retrofit2.http.GET

interface ConfigServiceEndpoint {
    @GET("/services")
    fun getConfiguration(): Single<ServiceRemindersConfiguration>
}
