/*
 * Serializable setpoint beginning at start, whose heat and cool default to null when absent.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class ProjectionSetpoint(
    val start: Long,
    val heat: Int? = null,
    val cool: Int? = null,
): SocketIoResponse()
