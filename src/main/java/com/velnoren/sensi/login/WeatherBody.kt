/*
 * Immutable weather record for one city: current, high and low temperatures, a description and an
 * icon.
 */
package com.velnoren.sensi.login

data class WeatherBody (
    val city: String,
    val state: String,
    val high_temp: Int,
    val low_temp: Int,
    val current_temp: Int,
    val weather: String,
    val icon: String
)
