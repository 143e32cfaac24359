/*
 * One schedule point: optional heat and cool temperatures at a time given as a Double.
 */
package com.velnoren.sensi.thermostat

interface ISetpoint {
    val heatTemp: Int?
    val coolTemp: Int?
    val time: Double
}
