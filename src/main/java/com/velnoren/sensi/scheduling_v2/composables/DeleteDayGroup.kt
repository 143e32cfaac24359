/*
 * Schedule edit action that identifies a day group only by its integer index.
 */
package com.velnoren.sensi.scheduling_v2.composables

data class DeleteDayGroup(val groupIndex: Int) : EditScheduleAction()
