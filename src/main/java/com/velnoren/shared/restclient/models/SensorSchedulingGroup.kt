/*
 * Sealed base letting code accept either group kind through name and sensorIds.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.Serializable

@Serializable
sealed class SensorSchedulingGroup {
    abstract val name: String
    abstract val sensorIds: List<String>
}
