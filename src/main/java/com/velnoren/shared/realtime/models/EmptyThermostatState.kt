package com.velnoren.shared.realtime.models

/**
 * Thermostat state that carries no data.
 */
internal object EmptyThermostatState : ThermostatState()
