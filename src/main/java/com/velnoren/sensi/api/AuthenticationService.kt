/*
 * Declares the Retrofit calls to one form-encoded token endpoint: a password login and two refresh
 * variants that differ only in return type. Each sends the device id as a query parameter. Client
 * id, client secret and grant type go as form fields filled in by defaults.
 */
package com.velnoren.sensi.api

import com.velnoren.shared.restclient.infrastructure.AuthResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationService {

    /**
     * Entries in headers are added to the login request. HTTP error codes arrive inside the
     * Response rather than as Single errors.
     */
    @FormUrlEncoded
    @POST("token")
    fun authenticate(
        @Field("username") username: String,
        @Field("password") password: String,
        @Query("device") deviceId: String,
        @HeaderMap headers: Map<String, String>,
        @Field("client_id") clientId: String = CLIENT_ID,
        @Field("client_secret") clientSecret: String = CLIENT_SECRET,
        @Field("grant_type") grantType: String = "password"
    ): Single<Response<AuthResponse>>

    /**
     * Returns a plain Call so AuthInterceptor can take its request() and send it synchronously
     * through the OkHttp chain.
     */
    @FormUrlEncoded
    @POST("token")
    fun refresh(
        @Field("refresh_token") refreshToken: String,
        @Query("device") deviceId: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String = CLIENT_ID,
        @Field("client_secret") clientSecret: String = CLIENT_SECRET
    ): Call<AuthResponse>

    /**
     * Sends the same form fields as refresh, for callers using RxJava.
     */
    @FormUrlEncoded
    @POST("token")
    fun refreshSingle(
        @Field("refresh_token") refreshToken: String,
        @Query("device") deviceId: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String = CLIENT_ID,
        @Field("client_secret") clientSecret: String = CLIENT_SECRET
    ): Single<Response<AuthResponse>>

    companion object {
        const val CLIENT_ID = "android"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    }
}
