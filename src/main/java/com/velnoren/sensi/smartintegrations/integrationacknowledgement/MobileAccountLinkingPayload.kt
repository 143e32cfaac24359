/*
 * Parcelable record of an account-linking request: its client, response type and redirect URI,
 * with scope and state allowed to be null.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import android.os.Parcelable

import com.velnoren.sensi.smartintegrations.apptoappvalidators.MobileAccountLinkingClient

import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileAccountLinkingPayload(
    val integrationType: MobileAccountLinkingClient,
    val responseType: String,
    val redirectUri: String,
    val scope: String?,
    val state: String?,
) : Parcelable
