/*
 * Serializable wrapper whose nullable error field holds a SocketIoError, whose message is its
 * description.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class SocketIoErrorResponse(
    val error: SocketIoError?,
)
