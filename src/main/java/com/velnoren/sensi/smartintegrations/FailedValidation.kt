/*
 * Sealed failure outcome holding string resource ids for an error title and message.
 */
package com.velnoren.sensi.smartintegrations

sealed class FailedValidation(
    val errorTitleId: Int,
    val errorMessageId: Int
) : AppToAppValidatorResult()
