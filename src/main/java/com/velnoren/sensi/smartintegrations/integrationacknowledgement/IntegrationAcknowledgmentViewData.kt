/*
 * Maps an account-linking client to a fixed set of resource IDs for an acknowledgment screen:
 * title, description, icon, and positive and negative button labels.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.velnoren.sensi.smartintegrations.apptoappvalidators.Alexa
import com.velnoren.sensi.smartintegrations.apptoappvalidators.MobileAccountLinkingClient

sealed class IntegrationAcknowledgmentViewData(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val positiveRes: Int,
    @StringRes val negativeRes: Int,
) {
    companion object {
        fun clientToViewData(integrationType: MobileAccountLinkingClient): IntegrationAcknowledgmentViewData {
            return when (integrationType) {
                // With no else branch, adding another client stops this from compiling until the
                // client gets a mapping here.
                Alexa -> AlexaIntegration
            }
        }
    }
}
