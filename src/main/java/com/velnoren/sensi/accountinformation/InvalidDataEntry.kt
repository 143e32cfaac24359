/*
 * Error state holding string resource ids for a title and a message shown on the account info
 * screen.
 */
package com.velnoren.sensi.accountinformation

import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class InvalidDataEntry(@StringRes val title: Int = 0,
                            @StringRes val message: Int = R.string.personal_info_phone_number_invalid_text) :
    AccountInfoViewData()
