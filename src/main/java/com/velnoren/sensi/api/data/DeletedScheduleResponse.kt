/*
 * Serializable SocketIoResponse subtype whose only field is the Boolean deleted.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class DeletedScheduleResponse(
    val deleted: Boolean
): SocketIoResponse()
