/*
 * An edit-schedule action carrying the string resource for an empty schedule name, which defaults
 * to R.string.empty_schedule_name.
 */
package com.velnoren.sensi.scheduling

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class EmptyScheduleName(
    @StringRes val errorMessage: Int = R.string.empty_schedule_name
) : EditScheduleAction()
