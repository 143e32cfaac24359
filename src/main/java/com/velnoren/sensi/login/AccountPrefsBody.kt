/*
 * Value-compared account preference flags, the EULA acceptance flag and notification opt-ins.
 */
package com.velnoren.sensi.login

data class AccountPrefsBody(
        val eula_accepted: Boolean,
        val offers: Boolean,
        val alerts: Boolean,
        val password_reset: Boolean,
        val service_reminders: Boolean,
        val push_service_reminders: Boolean
)
