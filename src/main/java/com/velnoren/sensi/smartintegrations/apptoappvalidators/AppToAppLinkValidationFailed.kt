/*
 * Marks a failed app-to-app link check, with an optional error dialog.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

data class AppToAppLinkValidationFailed(val error: ValidationErrorDialogMessage? = null) : AppToAppValidatorResult()
