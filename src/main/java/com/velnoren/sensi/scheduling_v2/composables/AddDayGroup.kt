package com.velnoren.sensi.scheduling_v2.composables

/**
 * An action that results in adding a day group to the editing schedule.
 */
object AddDayGroup : EditScheduleAction()
