/*
 * Serializable request that sends its client ids under the JSON key client_ids and is tied to the
 * IntegrationLinkedStatus event through its superclass.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSmartIntegrationsLinkStatuses(
    @SerialName("client_ids")
    val clientIds: List<String>,
) : SocketIoRequest(IntegrationLinkedStatus)
