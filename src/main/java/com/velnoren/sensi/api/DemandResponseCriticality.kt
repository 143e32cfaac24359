package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What criticality level this event is.
 */
@Serializable
enum class DemandResponseCriticality(val serializedValue: String) {
    @SerialName("medium") MEDIUM("medium"), // Not mandatory
    @SerialName("high") HIGH("high"), // Mandatory
    @SerialName("unknown") UNKNOWN("unknown") // Not mandatory
    ;

    /**
     * Only HIGH is mandatory. UNKNOWN is treated like MEDIUM.
     */
    val isMandatory: Boolean
        get() = when (this) {
            MEDIUM -> { false }
            HIGH -> { true }
            UNKNOWN -> { false }
        }
}
