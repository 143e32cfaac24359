package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

// data class containing the different smart integration linked statuses
@Serializable
data class SmartIntegrationLinkedStatusPayload(
    val integrations: List<SmartIntegrationLinkedStatus>
) : SocketIoResponse()
