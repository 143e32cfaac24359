/*
 * Names the fan modes for serialization, and each value's SerialName and serializedValue give the
 * same string.
 */
package com.velnoren.sensi.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FanMode(val serializedValue: String) {
    @SerialName("on")
    ON("on"),
    @SerialName("auto")
    AUTO("auto"),
    @SerialName("smart")
    SMART("smart"),
    @SerialName("unknown")
    UNKNOWN("unknown");
}
