package com.velnoren.sensi.util.recaptcha

import com.google.android.recaptcha.RecaptchaAction

/**
 * Defines custom Recaptcha actions to be used within the application.
 *
 * @property action The RecaptchaAction representing the custom action. This is created using the `RecaptchaAction.custom()` method
 * with a predefined action name.
 *
 * Each subclass represents a different custom action, and the string passed to the constructor is used as the action name.
 * Currently, there is one supported action:
 * - ForgotPassword: Represents the action taken when a user requests to reset their password.
 */
sealed class RecaptchaCustomAction(actionName: String) {
    /**
     * This is built once per object, and the constructor argument becomes the action name.
     */
    val action = RecaptchaAction.custom(actionName)
    data object ForgotPassword: RecaptchaCustomAction("forgot_password")
}
