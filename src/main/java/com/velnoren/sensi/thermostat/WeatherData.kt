/*
 * Current, low and high temperatures, together with the weather and location text to display.
 */
package com.velnoren.sensi.thermostat

data class
WeatherData(
    val currentTemp : Double,
    val lowTemp : Double,
    val highTemp : Double,
    val icon: String,
    val state: String,
    val city : String,
    val weather: String
)
