/*
 * A singleton edit-schedule action for day group selection that carries no data.
 */
package com.velnoren.sensi.scheduling

object DayGroupSelection: EditScheduleAction()
