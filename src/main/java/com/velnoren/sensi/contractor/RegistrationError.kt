/*
 * Scanner state for a failed registration, shown with the caution yellow colour.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class RegistrationError(@param:StringRes val id: Int = R.string.registration_error) :
    ScannerState(id, R.color.caution_yellow)
