/*
 * Throwable recording the device id, scale and schedule id of a failed update.
 */
package com.velnoren.sensi.scheduling

data class ScheduleUpdateFailed(
    val icdId: String,
    val scale: String,
    val scheduleId: Int
) : Throwable("Failed to update schedule $scheduleId on $icdId with scale $scale.")
