/*
 * Schedule edit action carrying only a group index, with the same shape as DeleteDayGroup.
 */
package com.velnoren.sensi.scheduling_v2.composables

data class DuplicateDayGroup(val groupIndex: Int) : EditScheduleAction()
