/*
 * Exposes the optional min, max and step percentages from the capabilities record, and maps its
 * raw type strings through HumidificationControlTypes.get, dropping any that resolve to UNKNOWN.
 */
package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.api.models.HumidityCapabilities

@StabilityInferred(parameters = 0)
data class HumidityControlCapabilities(val humidityCapabilities: HumidityCapabilities?) {
    val maxPercent: Int? = humidityCapabilities?.max
    val minPercent: Int? = humidityCapabilities?.min
    val stepSize: Int? = humidityCapabilities?.step
    /**
     * Recomputed on each read; a missing record or type list yields an empty list, never null.
     */
    val types: List<HumidificationControlTypes>
        get() =
            humidityCapabilities?.types?.map { HumidificationControlTypes.get(it) }?.filter { type ->
                type != HumidificationControlTypes.UNKNOWN
            } ?: listOf()
}
