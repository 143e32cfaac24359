/*
 * Sealed base for postal code errors, each carrying an Android string resource id.
 */
package com.velnoren.sensi.thermostat

import androidx.annotation.StringRes

sealed class PostalCodeError(@StringRes val errorStringRes: Int)
