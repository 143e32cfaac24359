/*
 * Declares the Retrofit calls for provisioning a thermostat: sending HVAC config, scanning and
 * configuring Wi-Fi, reading the MAC, and completing or checking network setup. Every call carries
 * a session_id query parameter.
 */
package com.velnoren.emersonthermostat.api

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ThermostatService {

    @POST("prov/hvac-config")
    fun sentHvacConfig(@Query("session_id") sessionId: String,@Body hvacConfig: HvacConfigRequest): Observable<Void>

    @POST("prov/network")
    fun configureNetwork(
        @Query("session_id") sessionId: String,
        @Body secureNetwork: ConfigureNetworkRequest
    ): Observable<Void>

    @GET("prov/scan")
    fun scanForNetworks(@Query("session_id") sessionId: String): Observable<NewNetworkScanResponse>

    @GET("prov/mac")
    fun getMacId(@Query("session_id") sessionId: String):Observable<MacIdResponse>
    /**
     * Retrofit resolves these leading-slash paths from the host root. The relative "prov/..."
     * paths above are instead appended to any path already in the base URL.
     */
    @POST("/prov/net-info")
    fun completeProvisioning(@Query("session_id") sessionId: String,@Body provisionRequest: ProvisioningCompleteRequest): Observable<Void>

    @GET("/prov/net-info")
    fun networkStatus(@Query("session_id") sessionId: String): Observable<AccessoryStatusResponse>
}
