package com.velnoren.shared.realtime.models

/**
 * ThermostatState represents real-time states of a thermostat.
 */
sealed class ThermostatState
