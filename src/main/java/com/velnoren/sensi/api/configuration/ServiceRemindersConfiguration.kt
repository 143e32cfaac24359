/*
 * Top-level /services response whose required service_reminders object is parsed into
 * ReminderTypes.
 */
package com.velnoren.sensi.api.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceRemindersConfiguration(
    @SerialName("service_reminders")
    val reminderTypes: ReminderTypes
)
