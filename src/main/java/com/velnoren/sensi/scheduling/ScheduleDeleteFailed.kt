/*
 * Throwable recording the device id, scale and schedule id of a failed delete.
 */
package com.velnoren.sensi.scheduling

data class ScheduleDeleteFailed(
    val icdId: String,
    val scale: String,
    val scheduleId: Int
) : Throwable("Failed to delete schedule $scheduleId on $icdId with scale $scale.")
