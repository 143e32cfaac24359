/*
 * String resource ids for an error dialog's title and body.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import androidx.annotation.StringRes

data class ValidationErrorDialogMessage(@StringRes val errorTitleId: Int, @StringRes val errorMessageId: Int)
