package com.velnoren.sensi.util.recaptcha

import com.google.android.recaptcha.RecaptchaAction

/**
 * Interface for executing actions with reCAPTCHA.
 */
interface RecaptchaExecutorInterface {
    /**
     * Executes a custom reCAPTCHA action.
     *
     * @param action The RecaptchaAction to execute.
     * @return A Result containing the reCAPTCHA token or an error.
     */
    suspend fun executeAction(action: RecaptchaAction): Result<String>

    /**
     * Initializes the reCAPTCHA client.
     */
    fun initClient()
}
