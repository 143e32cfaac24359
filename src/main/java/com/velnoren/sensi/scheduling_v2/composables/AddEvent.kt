package com.velnoren.sensi.scheduling_v2.composables

/**
 * An action that results in adding an event to a day group of the editing schedule, given its
 * [groupIndex].
 */
data class AddEvent(val groupIndex: Int) : EditScheduleAction()
