/*
 * Retrofit calls for an account's thermostat entry: POST sends a full ThermostatRegistration, and
 * PATCH sends a list of Patch operations.
 */
package com.velnoren.sensi.api.thermostat

import com.velnoren.sensi.api.Patch
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ThermostatRegistrationService {
    /**
     * Response<Void> exposes only the status and headers, because no body is read.
     */
    @PATCH("/account/thermostat/{icdId}")
    fun patch(
        @Path("icdId") icdId: String,
        @Body body: List<Patch<String>>
    ): Single<Response<Void>>

    @POST("/account/thermostat/{icdId}")
    fun post(
        @Path("icdId") icdId: String,
        @Body body: ThermostatRegistration
    ): Single<Response<Void>>
}
