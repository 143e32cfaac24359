/*
 * Holds a string resource id that names a C-wire warning message.
 */
package com.velnoren.sensi.environmentalcontrols

import androidx.annotation.StringRes

data class CWireWarning(@StringRes val message: Int)
