/*
 * Retrofit interface for the account HTTP calls; each returns an RxJava Single of a bodiless
 * Response, so callers see only status and headers.
 */
package com.velnoren.sensi.api.accounts

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import kotlinx.serialization.json.JsonArray

interface AccountEndPoint {

    /**
     * Takes a prebuilt JSON array of patch operations, which AccountService encodes from Patch
     * objects.
     */
    @PATCH("/account")
    fun patchAccount(@Body body: JsonArray): Single<Response<Void>>

    @POST("/account")
    fun createAccount(@Body body: Account): Single<Response<Void>>

    /**
     * Headers are supplied per call here, unlike the other requests.
     */
    @PUT("/account/password/reset")
    fun resetPassword(@HeaderMap headers: Map<String, String>, @Body emailMap: Map<String, String>): Single<Response<Void>>

    @POST("/account/password/change")
    fun changePassword(@Body body: ChangePassword): Single<Response<Void>>
}
