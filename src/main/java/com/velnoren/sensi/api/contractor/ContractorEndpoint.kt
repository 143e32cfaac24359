/*
 * Retrofit interface that fetches a contractor by numeric id or by phone, both as query parameters
 * on the same path, and patches a thermostat record with a JSON array.
 */
package com.velnoren.sensi.api.contractor

import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface ContractorEndpoint {

    @GET("/contractor")
    fun getById(@Header("Authorization") authToken: String,
                       @Query("id") id: Int): Call<Contractor>

    @GET("/contractor")
    fun getByPhone(@Header("Authorization") authToken: String,
           @Query("phone") phone: String): Call<Contractor>

    /**
     * Saves through the account thermostat path, not the contractor path, with icdid filling the
     * path segment.
     */
    @PATCH("/account/thermostat/{icdid}")
    fun saveContractor(@Header("Authorization") authToken: String,
                      @Path("icdid") icdid: String,
                      @Body patches:JsonArray): Call<Unit>

}
