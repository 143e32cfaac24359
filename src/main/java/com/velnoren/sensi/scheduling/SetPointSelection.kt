/*
 * Day-group click event pairing an index with its chosen set point.
 */
package com.velnoren.sensi.scheduling

data class SetPointSelection(
    private val _index: Int,
    val scheduleSetPoint: ScheduleSetPoint) : DayGroupClickEvent(_index)
