/*
 * Serializable SetHoldMode request carrying a value, with icdId written under the key icd_id.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelHoldRequest(
    @SerialName("icd_id")
    val icdId: String,
    val value: String
) : SocketIoRequest(SetHoldMode)
