/*
 * Serializable SocketIoResponse that carries a single boolean field, accepted, in its payload.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class StringAcceptedResponse(
    val accepted: Boolean
) : SocketIoResponse()
