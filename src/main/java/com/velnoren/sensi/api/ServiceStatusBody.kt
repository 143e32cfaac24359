/*
 * Holds one decoded service status: a status string, a description and an impact level that may be
 * null.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceStatusBody(

    @SerialName("service_status")
    val serviceStatus: String,
    val description: String,
    val impact: ServiceStatusImpact?,

    )
