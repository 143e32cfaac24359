package com.velnoren.sensi.util

import android.content.Context
import android.util.Patterns

/**
 * Checks the email and password that the login, register and account screens take. The DI hands
 * out one instance (login), and the companion serves the callers that have none (register,
 * account info).
 */
class ValidationUtil(private val context: Context) {

    fun isValidEmail(email: String): Boolean = Companion.isValidEmail(email)

    fun isValidPassword(password: String): Boolean = Companion.isValidPassword(password)

    companion object {
        /**
         * The password rule of the change-password screen: at least this many characters.
         */
        const val MIN_PASSWORD_LENGTH = 8

        fun isValidEmail(email: String): Boolean =
            email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        fun isValidPassword(password: String): Boolean = password.length >= MIN_PASSWORD_LENGTH
    }
}
