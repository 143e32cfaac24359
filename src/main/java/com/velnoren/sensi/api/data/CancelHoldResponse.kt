/*
 * Serializable socket response that carries only a description string.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class CancelHoldResponse(
    val description: String
) : SocketIoResponse()
