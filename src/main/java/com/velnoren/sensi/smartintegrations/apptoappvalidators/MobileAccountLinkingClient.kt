/*
 * Parcelable set of account linking clients keyed by client id; fromClientId returns Alexa only on
 * an exact id match, otherwise null, including for a null id.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class MobileAccountLinkingClient(val clientId: String) : Parcelable {
    companion object {
        fun fromClientId(clientId: String?): MobileAccountLinkingClient? {
            return when (clientId) {
                Alexa.clientId -> Alexa
                else -> null
            }
        }
    }
}
