// Stand-in for the reCAPTCHA Android SDK, which no registry serves: it asks no server and makes its tokens locally.
package com.google.android.recaptcha

import android.util.Base64
import java.util.UUID

/** A client bound to one site key; each execute makes a fresh token for the action. */
class RecaptchaClient internal constructor(private val siteKey: String) {
    /** Fails with [RecaptchaErrorCode.INVALID_ACTION] for a blank action name. */
    suspend fun execute(action: RecaptchaAction): Result<String> {
        if (action.action.isBlank()) {
            return Result.failure(RecaptchaException(RecaptchaErrorCode.INVALID_ACTION, "The action is blank"))
        }
        val payload = "$siteKey|${action.action}|${System.currentTimeMillis()}|${UUID.randomUUID()}"
        return Result.success(
            Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        )
    }
}
