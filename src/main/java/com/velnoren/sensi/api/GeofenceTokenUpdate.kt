/*
 * Serializable body holding an icdId with an optional token and device, using the keys icd_id,
 * token and device.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeofenceTokenUpdate(
    @SerialName("icd_id") val icdId: String,
    @SerialName("token") val geofencingToken: String? = null,
    @SerialName("device") val device: String? = null,
)
