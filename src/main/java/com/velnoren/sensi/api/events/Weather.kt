/*
 * Holds a city's weather report, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so a missing or null value fails decoding.
 */
@Serializable
data class Weather(
    @SerialName("city")
    val city: String,

    @SerialName("state")
    val state: String,

    @SerialName("high_temp")
    val highTemp: Double,

    @SerialName("low_temp")
    val lowTemp: Double,

    @SerialName("current_temp")
    val currentTemp: Double,

    @SerialName("weather")
    val weather: String,

    @SerialName("icon")
    val icon: String
) {
}
