/*
 * Lists the humidity control states as they appear in serialized data.
 */
package com.velnoren.sensi.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HumidityControlStatus(val serializedValue: String) {
    @SerialName("humidifying")
    HUMIDIFYING("humidifying"),

    @SerialName("dehumidifying")
    DEHUMIDIFYING("dehumidifying"),

    @SerialName("overcooling")
    OVERCOOLING("overcooling"),

    @SerialName("overcooled")
    OVERCOOLED("overcooled"),

    @SerialName("none")
    NONE("none")
}
