package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

// data class containing the different smart integration linked statuses
@Serializable
data class SmartIntegrationLinkedStatusPayload(
    val integrations: List<SmartIntegrationLinkedStatus>
) : SocketIoResponse() {
    // The status of one integration; one the payload does not name counts as unlinked.
    fun toSmartIntegrationLinkedStatus(clientId: String): SmartIntegrationLinkedStatus =
        integrations.firstOrNull { it.clientId == clientId } ?: SmartIntegrationLinkedStatus(clientId, false)
}
