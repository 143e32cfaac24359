/*
 * Declares Retrofit endpoints for tying a thermostat, keyed by icdId, to a contractor, looking up
 * contractors by id or phone, and patching the thermostat record; results arrive as RxJava types.
 */
package com.velnoren.sensi.api.contractor

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContractorService {
    /**
     * Response<Void> hands back the HTTP status and headers while ignoring any body.
     */
    @POST("/contractor/preregistrations")
    fun registerDeviceToContractor(@Body body: PreregistrationBody): Single<Response<Void>>

    @GET("/contractor/preregistrations/{icdId}")
    fun getPreregistration(@Path("icdId") icdId: String): Single<Response<Void>>

    @GET("/contractor")
    fun getById(@Query("id") id: Int): Single<Contractor>

    @GET("/contractor")
    fun getByPhone(@Query("phone") phone: String): Single<Contractor>


    /**
     * The JsonArray is sent as the patch body unchanged; Completable reports only success or
     * error.
     */
    @PATCH("/account/thermostat/{icdId}")
    fun saveContractor(@Path("icdId") icdId: String, @Body patches: JsonArray): Completable
}
