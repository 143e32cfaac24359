/*
 * Marks thermostat DSL declarations so inner blocks must name an outer builder explicitly to use
 * it.
 */
package com.velnoren.sensi.support

@DslMarker
annotation class SocketThermostatTagMarker
