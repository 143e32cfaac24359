/*
 * Read view of one device's schedule: its setpoints, schedule id, optional hold setpoint and mode
 * string.
 */
package com.velnoren.sensi.thermostat

interface IScheduleProjection {
    val setpoints: List<ISetpoint>
    val icdid: String
    val scheduleId: Int
    val holdSetpoint: ISetpoint?
    val mode: String
}
