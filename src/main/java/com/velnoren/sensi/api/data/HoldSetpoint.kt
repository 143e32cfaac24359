/*
 * Serializable response with a type and a nullable end; heat and cool may be absent from the input
 * and then default to null.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class HoldSetpoint(
    val type: String,
    val end: Long?,
    val heat: Int? = null,
    val cool: Int? = null,
) : SocketIoResponse()
