/*
 * Holds a serializable fan setting, with its runtime percentage read from the duty_cycle key, and
 * merges two settings field by field so that non-null values from the other instance win.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CirculatingFan(
    val enabled: Boolean? = null,
    @SerialName("duty_cycle")
    val runtimePercent: Int? = null
) : Mergeable<CirculatingFan> {

    // Each field takes the other value unless this value can merge with it; nulls fall back to this value.
    @Suppress("UNCHECKED_CAST")
    override fun mergeWith(other: CirculatingFan) = CirculatingFan(
        enabled = run {
            // Example: enabled true here and null in other stays true; false in other gives false.
            val theirs: Any? = other.enabled
            val mine: Any? = enabled
            if (mine is Mergeable<*>) {
                if (theirs != null) (mine as Mergeable<Any>).mergeWith(theirs) ?: theirs else mine
            } else theirs ?: mine
        } as Boolean?,
        runtimePercent = run {
            // Widened to Any? so the shared merge check compiles; cast back to Int? below.
            val theirs: Any? = other.runtimePercent
            val mine: Any? = runtimePercent
            if (mine is Mergeable<*>) {
                if (theirs != null) (mine as Mergeable<Any>).mergeWith(theirs) ?: theirs else mine
            } else theirs ?: mine
        } as Int?,
    )
}
