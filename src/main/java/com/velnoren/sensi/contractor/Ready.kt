/*
 * Scanner state for an idle scanner, shown with the gray colour.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class Ready(@param:StringRes val id: Int = R.string.scanner_ready) :
    ScannerState(id, R.color.gray_four)
