/*
 * Serializable value pairing a duration's type and unit strings with an integer amount.
 */
package com.velnoren.sensi.api.servicereminders

import kotlinx.serialization.Serializable

@Serializable
data class ServiceReminderDuration(
    val type: String,
    val unit: String,
    val value: Int
)
