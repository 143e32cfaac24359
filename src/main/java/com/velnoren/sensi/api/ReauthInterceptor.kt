/*
 * An OkHttp interceptor that recovers from a 403 by refreshing tokens through the same chain. The
 * refresh request is built by a lazily created Retrofit service but is not executed by it. Tokens
 * and the device id pass through Storage under the NetworkKt keys.
 */
package com.velnoren.sensi.api

import com.common.Storage
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ReauthInterceptor(
    val storage: Storage,
    val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
) : Interceptor {

    /**
     * The login base URL is read from storage on first use only, so it must be stored before the
     * first refresh.
     */
    val authenticationService: AuthenticationService by lazy {
        retrofitBuilder
            .baseUrl(storage.getStringValue(LOGIN_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthenticationService::class.java)
    }

    // On 403, refreshes the tokens once and retries the original request with the new access token.
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        val refreshToken = storage.getStringValue(REFRESH_TOKEN_KEY)
        // Any other status, or no saved refresh token, returns the response untouched; a 401, for
        // example, passes through.
        if (response.code != 403 || refreshToken == null) {
            return response
        }

        // request() takes the raw OkHttp request from the Retrofit call without running it, so it
        // can go through chain.proceed.
        val authenticationTokenRequest =
            authenticationService.refresh(refreshToken, storage.getStringValue(DEVICE_ID_KEY))
                .request()

        // The 403 is closed before the refresh call goes down the same chain; a copy of its body
        // is kept for a failed refresh.
        val forbiddenResponse = response.copy()
        response.close()
        val authenticationTokenResponse = chain.proceed(authenticationTokenRequest)

        if (authenticationTokenResponse.code != 200) {
            authenticationTokenResponse.close()
            return forbiddenResponse
        } else {
            val jsonResponse = authenticationTokenResponse.body?.string()!!
            val accessToken = jsonResponse.parseJson<AuthenticationResponse>().access_token
            val refresh_token = jsonResponse.parseJson<AuthenticationResponse>().refresh_token

            // Both new tokens are saved before the retry, so later requests and later refreshes
            // use them.
            storage.storeStringValue(ACCESS_TOKEN_KEY, accessToken)
            storage.storeStringValue(REFRESH_TOKEN_KEY, refresh_token)

            // The retry replaces the Authorization header; a second 403 is returned as is.
            val retryRequest = originalRequest.withNewAccessToken(accessToken)
            return chain.proceed(retryRequest)
        }
    }
}
