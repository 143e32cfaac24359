/*
 * Models the outcomes of login and token handling as a sealed hierarchy, so an exhaustive when can
 * cover every case.
 */
package com.velnoren.sensi.api

sealed class AuthenticationState {
    data class Authenticated constructor(
        val id: Int = 200
    ) : AuthenticationState()

    data class InvalidCredentials constructor(
        val id: Int = 401
    ) : AuthenticationState()

    data class LoginRequired constructor(
        val id: Int = 403
    ) : AuthenticationState()

    /**
     * Unlike the other cases, it carries the user id and the eula and password-reset flags instead
     * of a status id.
     */
    data class Successful constructor(
        val eulaAccepted: Boolean = true,
        val userId: String?,
        val passwordReset: Boolean = false
    ) : AuthenticationState()

    data class MalformedPayload constructor(
        val id: Int = 400
    ) : AuthenticationState()

    data class TokenMissing constructor(
        val id: Int = 299
    ) : AuthenticationState()

    data class ServerError constructor(
        val id: Int = 500
    ) : AuthenticationState()
}
