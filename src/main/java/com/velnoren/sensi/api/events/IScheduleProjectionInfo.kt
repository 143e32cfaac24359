/*
 * Read-only schedule projection properties, with a list of setpoints and a nullable hold.
 */
package com.velnoren.sensi.api.events

interface IScheduleProjectionInfo {
    val icdid: String
    val scheduleId: Int
    val scheduleMode: String
    val setpoints: List<ProjectionSetpoint>
    val holdSetpoint: HoldSetpoint?
}
