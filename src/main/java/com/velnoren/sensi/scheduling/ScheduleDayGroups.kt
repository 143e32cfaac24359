/*
 * Schedule editing state carrying the full list of day groups to display.
 */
package com.velnoren.sensi.scheduling

data class ScheduleDayGroups(val dayGroups:List<DayGroup>) : EditScheduleViewState()
