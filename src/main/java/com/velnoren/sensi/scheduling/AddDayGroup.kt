/*
 * Edit action that carries the index at which a day group is added.
 */
package com.velnoren.sensi.scheduling

data class AddDayGroup(val index: Int) : EditScheduleAction()
