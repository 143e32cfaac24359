/*
 * Lists the dehumidification modes as they appear in JSON; each constant's serializedValue repeats
 * the string in its SerialName.
 */
package com.velnoren.sensi.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DehumidificationMode(private val serializedValue: String) {
    @SerialName("overcooling")
    OPTIMAL_DEHUMIDIFICATION("overcooling"),

    @SerialName("fan_speed")
    OPTIMAL_COMFORT("fan_speed"),

    @SerialName("humidifier")
    HUMIDIFIER("humidifier"),

    /**
     * Decoding yields UNKNOWN only when the payload carries the literal string "unknown".
     */
    @SerialName("unknown")
    UNKNOWN("unknown")
}
