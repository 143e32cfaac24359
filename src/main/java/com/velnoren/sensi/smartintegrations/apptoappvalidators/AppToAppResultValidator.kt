/*
 * Picks a validator from the incoming link's exact path, and each validator then turns the link
 * into a result or null.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import android.net.Uri

interface AppToAppResultValidator {
    suspend fun validate(uri: Uri): AppToAppValidatorResult?

    companion object {
        // A null path or any path not listed, such as "/other", returns null, so the caller gets
        // no validator.
        fun createValidator(uri: Uri): AppToAppResultValidator? {
            return uri.path?.let {
                when (it) {
                    "/mobile_account_linking" -> MobileAccountLinkingValidator()
                    "/alexa-lwa" -> AlexaAppToAppResultValidator()
                    else -> null
                }
            }
        }
    }
}
