/*
 * JSON request body carrying a push token and the app identifier under snake_case keys.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushTokenBody(
    @SerialName("push_token")
    val pushToken: String,
    @SerialName("app_bundle_id")
    val applicationId: String
)
