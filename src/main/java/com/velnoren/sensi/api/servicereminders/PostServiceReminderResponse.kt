/*
 * Serializable holder whose one field maps to the JSON key reminder_id.
 */
package com.velnoren.sensi.api.servicereminders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostServiceReminderResponse(
    @SerialName("reminder_id") val reminderId: String
)
