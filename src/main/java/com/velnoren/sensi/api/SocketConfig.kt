/*
 * Default endpoints and settings for ISocketConfig; any value can be overridden per instance, and
 * uat defaults to false.
 */
package com.velnoren.sensi.api

data class SocketConfig(
    override val loginUrl: String = "https://oauth.thermo-api.example/",
    override val socketUrl: String = "https://rt.thermo-api.example",
    override val restUrl: String = "https://thermo-api.example",
    override val locationUrl: String = "https://maps.googleapis.com/",
    override val socketThermostatPath: String = "/thermostat",
    override val uat: Boolean = false
) : ISocketConfig
