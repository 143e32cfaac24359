/*
 * Holds circulating-fan limits decoded from JSON; every field is nullable with a null default, so
 * a partial payload still decodes, and mergeWith overlays one partial copy onto another field by
 * field.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from the JSON keys: maxRuntimePercentage maps to max_duty_cycle and
 * minRuntimePercentage maps to min_duty_cycle.
 */
@Serializable
data class CirculatingFanCapabilities(
    @SerialName("capable") val capable: Boolean? = null,
    @SerialName("max_duty_cycle") val maxRuntimePercentage: Int? = null,
    @SerialName("min_duty_cycle") val minRuntimePercentage: Int? = null,
    @SerialName("step") val step: Int? = null
) : Mergeable<CirculatingFanCapabilities> {
    // Values from the other instance win; missing ones fall back to this instance.
    override fun mergeWith(capabilities: CirculatingFanCapabilities): CirculatingFanCapabilities =
        CirculatingFanCapabilities(
            capabilities.capable ?: capable,
            capabilities.maxRuntimePercentage ?: maxRuntimePercentage,
            capabilities.minRuntimePercentage ?: minRuntimePercentage,
            capabilities.step ?: step
        )
}
