/*
 * A view state carrying string resource ids for an error dialog's title and message.
 */
package com.velnoren.sensi.scheduling

import androidx.annotation.StringRes

internal data class CompletableError(
    @StringRes val title: Int,
    @StringRes val message: Int
): SchedulesViewState()
