/*
 * Requests settings for one icdId, passing GetSettings to the SocketIoRequest base.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsRequest(
    @SerialName("icd_id")
    val icdId: String
) : SocketIoRequest(GetSettings)
