/*
 * Models one sensor as decoded from JSON with kotlinx.serialization, mapping snake_case keys onto
 * properties through SerialName. Each nested enum carries its wire string twice, once for the
 * serializer and once as value, which State.create uses for lookup.
 */
package com.velnoren.shared.restclient.models

import com.velnoren.shared.LocaleDefinitions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Readings and error default to null, so JSON lacking those keys still decodes.
 */
@Serializable
data class Sensor(
    val id: String,
    val name: String,
    val type: Type,
    val state: State,
    @SerialName("firmware_version")
    val firmwareVersion: String,
    @SerialName("hardware_id")
    val hardwareId: String,
    val temperature: Double? = null,
    @SerialName("battery_voltage")
    val batteryVoltage: Int? = null,
    val humidity: Double? = null,
    @SerialName("signal_strength")
    val signalStrength: Int? = null,
    val error: Error? = null,
) {
    @Serializable
    enum class Type(val value: String) {
        @SerialName("indoor")
        indoor("indoor"),
        @SerialName("outdoor")
        outdoor("outdoor"),
        @SerialName("thermostat")
        thermostat("thermostat");
        companion object {
            /**
             * The when is exhaustive over Type, so adding an entry breaks compilation until it
             * gets a label here.
             */
            fun localizedName(type: Type): String =
                when(type) {
                    indoor -> LocaleDefinitions.INDOOR_SENSOR.localizedValue
                    outdoor -> LocaleDefinitions.OUTDOOR_SENSOR.localizedValue
                    thermostat -> LocaleDefinitions.THERMOSTAT.localizedValue
                }
        }
    }
    @Serializable
    enum class State(val value: String) {
        @SerialName("connected")
        connected("connected"),
        @SerialName("not_connected")
        notConnected("not_connected"),
        @SerialName("unused")
        unused("unused"),
        @SerialName("error")
        error("error");
        companion object {
            /**
             * Matches the wire string rather than the Kotlin name, so "not_connected" yields
             * notConnected and any unknown string yields null.
             */
            fun create(value: String): State? {
                return State.entries.firstOrNull { it.value == value }
            }
        }
    }

    @Serializable
    enum class Error(val value: String) {
        @SerialName("temperature_sensor_error")
        temperatureSensorError("temperature_sensor_error"),
        @SerialName("humidity_sensor_error")
        humiditySensorError("humidity_sensor_error");
    }
}
