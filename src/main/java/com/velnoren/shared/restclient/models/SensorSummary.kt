/*
 * Holds a sensor's summary as decoded from JSON by kotlinx.serialization. The id, active, name,
 * type and state keys must be present, snake_case keys map to camelCase properties, and absent
 * optional readings become null.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SensorSummary (
    val id: String,

    val active: Boolean,

    val name: String,

    val type: Sensor.Type,

    val state: Sensor.State,

    @SerialName( "firmware_version") val firmwareVersion: String? = null,

    @SerialName( "hardware_id") val hardwareId: String? = null,

    @SerialName( "signal_strength") val signalStrength: Int? = null,

    @SerialName( "signal_strength_enum") val signalStrengthEnum: SignalStrengthEnum? = null,

    @SerialName( "battery_voltage") val batteryVoltage: Int? = null,

    @SerialName( "battery_voltage_enum") val batteryVoltageEnum: BatteryVoltageEnum? = null,

    val humidity: Double? = null,

    val error: Sensor.Error? = null,

    val temperature: Double? = null

) {


    /**
     * Decoding matches the JSON text to the constant names, so "replace" or "good" decode here;
     * value holds the same text.
     */
    @Serializable
    enum class BatteryVoltageEnum(val value: String) {
        replace("replace"),
        good("good"),
    }

    /**
     * Any other strength text fails to decode rather than becoming null.
     */
    @Serializable
    enum class SignalStrengthEnum(val value: String) {
        poor("poor"),
        good("good"),
        weak("weak"),

    }

}
