package com.velnoren.sensi.api.servicereminders

import com.velnoren.sensi.api.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The DateTime fields use DateTimeSerializer, as PostServiceReminder does. Only the last four
 * fields may be absent from the JSON; they decode as null.
 */
@Serializable
data class ServiceReminder(
    @SerialName("reminder_id") val reminderId: String,
    @SerialName("reminder_name") val reminderName: String,
    @SerialName("reminder_type") val reminderType: String,
    val duration: ServiceReminderDuration,
    @SerialName("last_completed_date") @Serializable(with = DateTimeSerializer::class) val lastCompletedDate: DateTime,
    @SerialName("estimated_completion_date") @Serializable(with = DateTimeSerializer::class) val estimatedCompletionDate: DateTime? = null,
    val notes: String? = null,
    @SerialName("contractor_phone_number") val contractorPhoneNumber: String? = null
)
