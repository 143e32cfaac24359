/*
 * AboutViewData case holding an error message string resource, defaulting to
 * errorRetrievingDataMessage.
 */
package com.velnoren.sensi.settings.aboutthermostat

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class ErrorViewData(@StringRes val errorMessage: Int = R.string.errorRetrievingDataMessage) : AboutViewData()
