/*
 * A day-group click event that passes its index straight to the DayGroupClickEvent constructor and
 * keeps its own copy only as a private property.
 */
package com.velnoren.sensi.scheduling

data class NewSetPoint(private val _index: Int) : DayGroupClickEvent(_index)
