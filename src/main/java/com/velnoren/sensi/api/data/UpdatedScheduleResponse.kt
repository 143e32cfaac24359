/*
 * Serializable socket response that carries only a single accepted flag.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedScheduleResponse(val accepted: Boolean) : SocketIoResponse()
