// Stand-in for the reCAPTCHA Android SDK, which no registry serves: it asks no server and makes its tokens locally.
package com.google.android.recaptcha

/** The name of the user action a token is made for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")

        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }

    override fun toString(): String = action
}
