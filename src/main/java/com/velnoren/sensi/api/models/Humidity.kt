/*
 * Holds humidity settings and merges a partial update into them field by field, so fields the
 * update leaves null keep their current values.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Humidity(
    @SerialName("enabled")
    val enabled: Boolean? = null,
    @SerialName("target_percent")
    val targetPercent: Int? = null,
    @SerialName("mode")
    val mode: DehumidificationMode? = null
) : Mergeable<Humidity> {
    override fun mergeWith(other: Humidity): Humidity =
        Humidity(
            mergeField(enabled, other.enabled),
            mergeField(targetPercent, other.targetPercent),
            mergeField(mode, other.mode)
        )
}

// Merges a Mergeable value with the incoming one; otherwise the incoming value wins unless it is null.
@Suppress("UNCHECKED_CAST")
private fun <T> mergeField(current: T?, incoming: T?): T? =
    if (current is Mergeable<*>) {
        if (incoming != null) {
            ((current as Mergeable<Any?>).mergeWith(incoming) as T?) ?: incoming
        } else {
            current
        }
    } else {
        // For example, a current 40 with an incoming null stays 40, and an incoming 45 replaces
        // it.
        incoming ?: current
    }
