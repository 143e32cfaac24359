/*
 * Schedule edit action pairing a group index with a ScheduleSetPoint; equality compares both
 * fields.
 */
package com.velnoren.sensi.scheduling_v2.composables

import com.velnoren.sensi.scheduling.ScheduleSetPoint

data class DeleteEvent(val groupIndex: Int, val setPoint: ScheduleSetPoint) : EditScheduleAction()
