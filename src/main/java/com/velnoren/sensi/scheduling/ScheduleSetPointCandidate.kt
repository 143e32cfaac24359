/*
 * Pairs a setpoint with an index and a nullable original setpoint.
 */
package com.velnoren.sensi.scheduling

data class ScheduleSetPointCandidate(
    val index: Int,
    val scheduleSetPoint: ScheduleSetPoint,
    val original: ScheduleSetPoint?
)
