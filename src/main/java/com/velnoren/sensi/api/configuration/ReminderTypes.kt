/*
 * Wraps the reminder_types string array, which has no default and so must be present.
 */
package com.velnoren.sensi.api.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReminderTypes(
    @SerialName("reminder_types")
    val reminderTypes: List<String>
)
