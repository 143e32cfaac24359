/*
 * Holds humidification, dehumidification and status settings, and combines two snapshots so that
 * fields missing on one side are filled in from the other.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.Serializable

@Serializable
data class HumidityControl(
    val humidification: Humidity? = null, val dehumidification: Humidity? = null, val status: HumidityControlStatus? = null
) : Mergeable<HumidityControl> {
    override fun mergeWith(other: HumidityControl): HumidityControl {
        // Nested settings are merged through their own mergeWith when both exist, otherwise
        // whichever is non-null, preferring this; status instead prefers other, so a null incoming
        // status keeps the current one.
        return HumidityControl(
            if (humidification != null && other.humidification != null) humidification.mergeWith(other.humidification)
            else humidification ?: other.humidification,
            if (dehumidification != null && other.dehumidification != null) dehumidification.mergeWith(other.dehumidification)
            else dehumidification ?: other.dehumidification,
            status = other.status ?: status
        )
    }
}
