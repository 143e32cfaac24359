/*
 * Account information view data holding two string resource ids, a title and a message, which
 * default to the password alert strings.
 */
package com.velnoren.sensi.accountinformation

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
data class RequestPassword(@StringRes val title: Int = R.string.alert_title_password, @StringRes val message: Int = R.string.alert_title_password_definition) : AccountInfoViewData()
