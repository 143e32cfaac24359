/*
 * Edit-event action carrying hourOfDay and minuteOfHour, compared by value.
 */
package com.velnoren.sensi.scheduling_v2.composables

data class UpdateTime(val hourOfDay: Int, val minuteOfHour: Int) : EditEventAction()
