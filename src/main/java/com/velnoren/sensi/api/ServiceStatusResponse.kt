/*
 * Wraps the status body, which the JSON carries under the "SensiApi" key.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceStatusResponse(

    @SerialName("SensiApi") val body: ServiceStatusBody
)
