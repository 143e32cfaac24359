/*
 * Holds three on/off email notification flags for kotlinx serialization; serviceReminders uses the
 * JSON key service_reminders.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailNotifications(
        @SerialName("service_reminders") val serviceReminders: Boolean,
        val alerts: Boolean,
        val offers: Boolean
)
