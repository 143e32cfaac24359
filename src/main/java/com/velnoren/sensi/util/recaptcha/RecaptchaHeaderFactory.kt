package com.velnoren.sensi.util.recaptcha

import com.google.android.recaptcha.RecaptchaException

/**
 * RecaptchaHeaderFactory is responsible for creating a header for recaptcha requests.
 */
class RecaptchaHeaderFactory {

    /**
     * Success yields only "rct" with the token, and a RecaptchaException yields only "rcf" with
     * its numeric code. Any other failure yields an empty map.
     */
    fun createRecaptchaHeaders(result: Result<String>): HashMap<String, String> {
        val headers = HashMap<String, String>()
        if (result.isSuccess) {
            headers["rct"] = result.getOrNull() ?: ""
        } else {
            when (val exception = result.exceptionOrNull()) {
                is RecaptchaException -> {
                    headers["rcf"] = exception.errorCode.errorCode.toString()
                }
            }
        }
        return headers
    }

    /**
     * The headers for a token already fetched: the success form of createRecaptchaHeaders.
     */
    fun createHeaders(token: String): HashMap<String, String> = createRecaptchaHeaders(Result.success(token))
}
