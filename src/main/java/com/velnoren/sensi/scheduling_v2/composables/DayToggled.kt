/*
 * Schedule edit action holding a Day and a group index; data-class equality compares both fields.
 */
package com.velnoren.sensi.scheduling_v2.composables

import com.velnoren.sensi.scheduling.Day

data class DayToggled(val day: Day, val groupIndex: Int) : EditScheduleAction()
