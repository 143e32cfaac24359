/*
 * Scanner state while registering the scanned MAC address, shown in green.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class Registering(@param:StringRes val id: Int = R.string.registering,
                       val macAddress: String) : ScannerState(id, R.color.good_green)
