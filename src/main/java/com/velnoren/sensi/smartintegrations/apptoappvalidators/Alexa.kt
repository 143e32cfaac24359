/*
 * Parcelable singleton that names Alexa as a mobile account-linking client.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import kotlinx.parcelize.Parcelize

@Parcelize
data object Alexa: MobileAccountLinkingClient("00000000-0000-0000-0000-000000000000")
