/*
 * Successful account linking check, carrying the link's parsed parameters.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import com.velnoren.sensi.smartintegrations.integrationacknowledgement.MobileAccountLinkingPayload

data class MobileAccountLinkingValidated(val payload: MobileAccountLinkingPayload) : AppToAppValidatorResult()
