package com.velnoren.sensi.login

/**
 * A reCAPTCHA token that could not be had for a login; a null token means none was made.
 */
data class RecaptchaTokenResponse(val token: String?)

/**
 * A login that failed in the network layer, with one of the ERROR_ codes.
 */
data class NetworkErrorResponse(val error: Int)

const val ERROR_GENERIC = 0
const val ERROR_RECAPTCHA = 1
const val ERROR_NOTCONNECTED = 2
const val ERROR_BAD_URL = 3
const val ERROR_CRYPTO = 4
const val ERROR_LOGGED_OUT = 5
const val ERROR_NETWORK_FROM_SERVER = 6
const val ERROR_BAD_RESPONSE = 7
const val ERROR_INTERNAL = 8
const val ERROR_OFFLINE_MODE = 9
