/*
 * Scanner state that pairs a message string resource, which callers can override, with the caution
 * yellow colour.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class AlreadyRegisteredError(@StringRes val id: Int = R.string.already_registered_error) :
    ScannerState(id, R.color.caution_yellow)
