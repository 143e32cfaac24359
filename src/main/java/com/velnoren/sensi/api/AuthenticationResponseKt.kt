/*
 * Turns an HTTP status code into an AuthenticationState.
 */
@file:JvmName("AuthenticationResponseKt")

package com.velnoren.sensi.api

import java.net.HttpURLConnection

fun Int?.toAuthenticationState(): AuthenticationState {
    return when(this) {
        HttpURLConnection.HTTP_BAD_REQUEST -> AuthenticationState.MalformedPayload()
        // For example, 401 gives InvalidCredentials, while null or 500 falls through to
        // ServerError.
        HttpURLConnection.HTTP_UNAUTHORIZED -> AuthenticationState.InvalidCredentials()
        else -> AuthenticationState.ServerError()
    }
}
