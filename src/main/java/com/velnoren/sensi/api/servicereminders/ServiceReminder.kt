package com.velnoren.sensi.api.servicereminders

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The DateTime fields need a contextual serializer in the Json module. Only the last four fields
 * may be absent from the JSON; they decode as null.
 */
@Serializable
internal data class ServiceReminder(
    @SerialName("reminder_id") val reminderId: String,
    @SerialName("reminder_name") val reminderName: String,
    @SerialName("reminder_type") val reminderType: String,
    val duration: ServiceReminderDuration,
    @SerialName("last_completed_date") @Contextual val lastCompletedDate: DateTime,
    @SerialName("estimated_completion_date") @Contextual val estimatedCompletionDate: DateTime? = null,
    val notes: String? = null,
    @SerialName("contractor_phone_number") val contractorPhoneNumber: String? = null
)
