/*
 * Failure variant of the view data, carrying a message that the fragment logs.
 */
package com.velnoren.sensi.scheduling

data class AvailableScheduleTypesError(val message: String) : AvailableScheduleTypesViewData()
