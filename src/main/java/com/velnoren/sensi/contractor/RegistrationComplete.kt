/*
 * Scanner state after registration succeeds, with the registered text in green.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class RegistrationComplete(@param:StringRes val id: Int = R.string.registered) :
    ScannerState(id, R.color.good_green)
