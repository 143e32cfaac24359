// Stand-in for the reCAPTCHA Android SDK, which no registry serves: it asks no server and makes its tokens locally.
package com.google.android.recaptcha

import android.app.Application

/** Entry point: hands out a client for a site key. */
object Recaptcha {
    /** Fails with [RecaptchaErrorCode.INVALID_SITEKEY] for a blank key, else gives a local client. */
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) {
            Result.failure(RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY, "The site key is blank"))
        } else {
            Result.success(RecaptchaClient(siteKey))
        }
}
