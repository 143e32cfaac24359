package com.velnoren.sensi.api.servicereminders

import com.velnoren.sensi.api.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Data transfer object for posting service reminders to the server
 */
@Serializable
data class PostServiceReminder (
  @SerialName("reminder_name") val reminderName: String,
  @SerialName("reminder_type") val reminderType: String,
  val duration: ServiceReminderDuration,
  @SerialName("last_completed_date")
  @Serializable(with =DateTimeSerializer::class)
  val lastCompletedDate: DateTime,
  val notes: String? = null
)
