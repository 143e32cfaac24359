/*
 * Declares a suspendable check on an app-to-app return URI. The factory chooses by path: only the
 * Alexa path gets a validator, and any other path gets null.
 */
package com.velnoren.sensi.smartintegrations

import android.net.Uri

import com.velnoren.sensi.smartintegrations.alexa.AlexaAppToAppResultValidator

interface AppToAppResultValidator {

    suspend fun validate(uri: Uri): AppToAppValidatorResult?

    companion object {
        fun createValidator(uri: Uri): AppToAppResultValidator? {
            return when (uri.path) {
                "/alexa-lwa" -> AlexaAppToAppResultValidator()
                else -> null
            }
        }
    }
}
