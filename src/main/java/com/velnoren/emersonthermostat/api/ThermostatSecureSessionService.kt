/*
 * Declares the Retrofit call that POSTs a SecureSessionBody to the thermostat and emits its
 * SecureSessionResponse.
 */
package com.velnoren.emersonthermostat.api

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ThermostatSecureSessionService {

    @POST("/prov/secure-session")
    fun createSecureSession(@Body secureSessionBody: SecureSessionBody): Observable<SecureSessionResponse>


}
