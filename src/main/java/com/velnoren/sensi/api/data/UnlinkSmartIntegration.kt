/*
 * Request sent under the UnlinkIntegration event; clientId serializes under the key "client_id".
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnlinkSmartIntegration(
    @SerialName("client_id")
    val clientId: String,
) : SocketIoRequest(UnlinkIntegration)
