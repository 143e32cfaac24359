/*
 * Lists operating modes, each with a wire string that its @SerialName repeats.
 */
package com.velnoren.sensi.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OperatingMode(val serializedValue: String) {
    @SerialName("off")
    OFF("off"),
    @SerialName("aux")
    AUX("aux"),
    @SerialName("heat")
    HEAT("heat"),
    @SerialName("cool")
    COOL("cool"),
    @SerialName("auto")
    AUTO("auto"),
    @SerialName("unknown")
    UNKNOWN("unknown");
}
