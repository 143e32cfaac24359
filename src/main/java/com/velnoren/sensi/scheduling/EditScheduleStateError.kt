/*
 * Error raised by save when the schedule name is blank.
 */
package com.velnoren.sensi.scheduling

class EditScheduleStateError(msg: String = "Schedule Name is Empty") : Throwable(msg)
