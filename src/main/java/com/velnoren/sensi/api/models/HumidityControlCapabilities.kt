/*
 * Describes humidification and dehumidification capabilities and merges two descriptions field by
 * field, so a partial description can be layered over a fuller one.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.Serializable

@Serializable
data class HumidityControlCapabilities(
    val humidification: HumidityCapabilities? = null, val dehumidification: HumidityCapabilities? = null
) : Mergeable<HumidityControlCapabilities> {
    override fun mergeWith(other: HumidityControlCapabilities): HumidityControlCapabilities {
        // When both sides have a value, the nested mergeWith decides; otherwise this side's value
        // wins, falling back to other's, so two nulls stay null.
        return HumidityControlCapabilities(
            if (humidification != null && other.humidification != null) humidification.mergeWith(other.humidification)
            else humidification ?: other.humidification,
            if (dehumidification != null && other.dehumidification != null) dehumidification.mergeWith(other.dehumidification)
            else dehumidification ?: other.dehumidification
        )
    }
}
