/*
 * Serializable per-device notification preferences; the serial names map the camelCase properties
 * to snake_case JSON keys.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushNotifications(
    @SerialName("device_id")
    val deviceId: String,

    @SerialName("service_reminders")
    val serviceReminders: Boolean,

    val alerts: Boolean,

    val offers: Boolean
)
