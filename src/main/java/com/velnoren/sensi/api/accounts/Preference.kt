/*
 * Describes the account preference record returned by getPreferences, binding each Kotlin property
 * to a snake_case JSON key through SerialName.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, and only
 * the nullable properties may hold null.
 */
@Serializable
data class Preference(
  @SerialName("password_reset") val passwordReset: Boolean,
  @SerialName("first_name") val firstName: String?,
  @SerialName("last_name") val lastName: String?,
  @SerialName("phone_number") val phoneNumber: String?,
  @SerialName("fleet_enabled") val fleetEnabled: Boolean,
  @SerialName("fleet_billing_option") val fleetBillingOption: String?,
  @SerialName("eula_accepted") val eulaAccepted: Boolean,
  @SerialName("user_id") val userId: String,
  @SerialName("push_notifications") val pushNotifications: List<PushNotifications>?,
  @SerialName("email_notification") val emailNotifications: EmailNotifications
)
