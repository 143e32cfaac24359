/*
 * Serializable request sending one icd_id field, tied to the GetCapabilities event through
 * SocketIoRequest.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilitiesRequest(
    @SerialName("icd_id") val icdId: String
) : SocketIoRequest(GetCapabilities)
