/*
 * A click event for deleting the day-group card at the given index.
 */
package com.velnoren.sensi.scheduling

data class DeleteDayGroup(private val _index: Int): DayGroupClickEvent(_index)
