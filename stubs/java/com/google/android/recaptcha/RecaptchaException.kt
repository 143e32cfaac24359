// Stand-in for the reCAPTCHA Android SDK, which no registry serves: it asks no server and makes its tokens locally.
package com.google.android.recaptcha

/** Why a client could not be had or a token could not be made; [errorCode] carries a numeric code. */
class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String? = null) : Exception(message)

/** The failures this stand-in can report, each with its numeric code. */
enum class RecaptchaErrorCode(val errorCode: Int) {
    INVALID_SITEKEY(1),
    INVALID_ACTION(2),
}
