/*
 * Immutable ISetpoint with a Double time and nullable cool and heat temperatures.
 */
package com.velnoren.sensi.thermostat

data class Setpoint(override val time: Double, override val coolTemp: Int?, override val heatTemp:Int?) : ISetpoint
