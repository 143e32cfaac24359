/*
 * Scanner state for an incompatible device, with its message and caution-yellow color.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.StringRes
import com.velnoren.sensi.R

internal data class IncompatibleDevice(
    @StringRes val id: Int = R.string.incompatible_device
) : ScannerState(id, R.color.caution_yellow)
