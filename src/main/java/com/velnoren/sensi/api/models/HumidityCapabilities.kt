/*
 * Holds optional humidity types, step and limits, and combines two of them field by field:
 * mergeWith builds a new instance by passing each field pair through mergedWith.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.Serializable

@Serializable
data class HumidityCapabilities(
    val types: List<String>? = null,
    val step: Int? = null,
    val min: Int? = null,
    val max: Int? = null
) : Mergeable<HumidityCapabilities> {
    /**
     * For the Int fields, a step of 1 merged with 5 gives 5, and a min of 10 merged with null
     * keeps 10.
     */
    override fun mergeWith(capabilities: HumidityCapabilities): HumidityCapabilities =
        HumidityCapabilities(
            types.mergedWith(capabilities.types),
            step.mergedWith(capabilities.step),
            min.mergedWith(capabilities.min),
            max.mergedWith(capabilities.max)
        )
}

// Mergeable values are merged with the other value; anything else takes the other value unless it is null.
@Suppress("UNCHECKED_CAST")
private fun <T> T?.mergedWith(other: T?): T? {
    val self = this
    if (self is Mergeable<*>) {
        if (other == null) {
            return self
        }
        // A null merge result falls back to the other value.
        val merged = (self as Mergeable<Any?>).mergeWith(other) as T?
        return merged ?: other
    }
    return other ?: self
}
