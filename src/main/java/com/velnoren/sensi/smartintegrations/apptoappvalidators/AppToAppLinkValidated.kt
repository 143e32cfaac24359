/*
 * Successful validation result carrying the string resource ids for the success dialog's title and
 * message.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import androidx.annotation.StringRes

data class AppToAppLinkValidated(
    @StringRes val title: Int,
    @StringRes val message: Int,
): AppToAppValidatorResult()
