/*
 * Edit-schedule action carrying newName; equal names give equal actions.
 */
package com.velnoren.sensi.scheduling_v2.composables

data class ScheduleNameChanged(val newName: String) : EditScheduleAction()
