/*
 * Adds the stored access token as a bearer header to each request. On a 401 or 403 it tries one
 * token refresh and replays the request. The refresh request is built from AuthenticationService
 * and sent down the same chain. A decoded AuthResponse with an access token overwrites both stored
 * tokens before the retry. A failed refresh yields a copy of the first response, and with no
 * refresh token the first response is returned unchanged.
 */
package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.events.JsonIgnoreUnknownKeys
import com.velnoren.shared.restclient.infrastructure.AuthResponse
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AuthInterceptor(override val di: DI) : DIAware, Interceptor {

    private val storage: Storage by instance()
    private val authenticationService: AuthenticationService by instance()
    private val logger: Logger = LoggerFactory.getLogger(AuthInterceptor::class.java)
    private val json = JsonIgnoreUnknownKeys.json

    override fun intercept(chain: Interceptor.Chain): Response {
        // Tokens are read from Storage on every call, so a refresh saved by an earlier request is
        // used at once.
        val accessToken = storage.getStringValue(Storage.ACCESS_TOKEN_KEY)
        val refreshToken = storage.getStringValue(Storage.REFRESH_TOKEN_KEY)

        val request = chain.request()
        val originalResponse = chain.proceed(withAccessToken(request, accessToken))

        // Take action based on response codes
        if (originalResponse.code == 401 || originalResponse.code == 403) {
            // An empty refresh token means no refresh is tried, so the 401 or 403 response falls
            // through to the final return.
            if (refreshToken.isNotEmpty()) {
                // The first response is copied and closed before a second call is made on the same
                // chain.
                val originalResponseCopy = originalResponse.copy()
                originalResponse.close()

                // Retrofit's request() only builds the OkHttp request for the token endpoint
                // without running it; chain.proceed sends it on to the next interceptor, so this
                // one's retry logic is not applied to it.
                val refreshRequest = authenticationService
                    .refresh(refreshToken, storage.getStringValue(Storage.DEVICE_ID_KEY))
                    .request()

                val refreshResponse = chain.proceed(refreshRequest)
                if (refreshResponse.code == 200) {
                    val refreshResponseString = refreshResponse.body?.string()
                    // Decoding errors are logged and turned into null, so a malformed body leads
                    // to the fallback branch instead of throwing.
                    val authResponse = refreshResponseString?.let {
                        runCatching {
                            json.decodeFromString(AuthResponse.serializer(), it)
                        }.onFailure {
                            logger.error("AuthInterceptor.intercept: Empty or malformed auth response $it")
                        }.getOrNull()
                    }

                    if (authResponse?.accessToken != null) {
                        refreshResponse.close()

                        //Save the token
                        storage.storeStringValue(Storage.ACCESS_TOKEN_KEY, authResponse.accessToken)
                        // The refresh token is replaced together with the access token, so the
                        // stored pair always comes from one response.
                        storage.storeStringValue(Storage.REFRESH_TOKEN_KEY, authResponse.refreshToken)

                        // Replays the original request, not the refresh request, with the new
                        // token, and returns that response as is, even if it is another 401.
                        return chain
                            .proceed(
                                withAccessToken(request, authResponse.accessToken)
                            )
                    } else {
                        refreshResponse.close()
                        return originalResponseCopy
                    }
                } else {
                    refreshResponse.close()
                    return originalResponseCopy
                }
            }
        }

        return originalResponse
    }
}

/**
 * Removing first leaves a single header, so a request already holding "Bearer old" ends with just
 * "Bearer new".
 */
private fun withAccessToken(request: Request, token: String?): Request {
    return request.newBuilder().apply {
        removeHeader("Authorization")
        addHeader("Authorization", "Bearer $token")
    }.build()
}
