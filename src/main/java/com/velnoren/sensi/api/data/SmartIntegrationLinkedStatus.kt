package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// data class detailing the actual integration linked statuses
@Serializable
data class SmartIntegrationLinkedStatus(
    @SerialName("client_id")
    val clientId: String,
    val linked: Boolean
)
