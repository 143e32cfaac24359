/*
 * Password-change request body; the old password is sent under the JSON key password.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePassword(
    @SerialName("new_password") val newPassword: String,
    @SerialName("password") val oldPassword: String
)
