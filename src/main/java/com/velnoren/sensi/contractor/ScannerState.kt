/*
 * Base scanner state pairing a message string resource with a colour resource.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

sealed class ScannerState(@param:StringRes val stringResId: Int,
                          @param:ColorRes val colorResId: Int)
