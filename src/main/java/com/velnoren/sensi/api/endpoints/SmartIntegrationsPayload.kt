/*
 * Deserialized body of the services request; its app_to_app field has no default, so it is
 * required.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartIntegrationsPayload(
    @SerialName("app_to_app") val appToApp: AppToAppServices
) {
}
