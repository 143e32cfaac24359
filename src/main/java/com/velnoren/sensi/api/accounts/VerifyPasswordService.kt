/*
 * Retrofit GET call that sends the password as a query parameter and yields the raw HTTP response
 * with no body.
 */
package com.velnoren.sensi.api.accounts

import io.reactivex.Single
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VerifyPasswordService {
    @GET("/verify-password")
    fun verifyPassword(@Query("password") password: String): Single<Response<Unit>>
}
