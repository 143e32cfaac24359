/*
 * Error state for the schedules view: a string resource plus optional server text.
 */
package com.velnoren.sensi.scheduling

import androidx.annotation.StringRes

internal data class SchedulesError(@StringRes val message: Int, val serverMessage: String? = null) : SchedulesViewState()
