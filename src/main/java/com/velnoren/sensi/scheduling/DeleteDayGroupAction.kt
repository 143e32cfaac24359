/*
 * An edit action that targets the day group at index for deletion.
 */
package com.velnoren.sensi.scheduling

data class DeleteDayGroupAction(val index: Int): EditScheduleAction()
