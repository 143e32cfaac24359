/*
 * Schedule edit action with a group index and a ScheduleSetPoint, the same shape as DeleteEvent.
 */
package com.velnoren.sensi.scheduling_v2.composables

import com.velnoren.sensi.scheduling.ScheduleSetPoint

data class EditEvent(val groupIndex: Int, val setPoint: ScheduleSetPoint) : EditScheduleAction()
