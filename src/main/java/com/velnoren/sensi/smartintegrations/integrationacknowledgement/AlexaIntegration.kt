/*
 * Fixed view data for the Alexa acknowledgement page; its iconRes points at a string resource
 * holding the app store id, not at a drawable.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import com.velnoren.sensi.R

data object AlexaIntegration : IntegrationAcknowledgmentViewData(
    titleRes = R.string.alexa_acknowledgement_title,
    descriptionRes = R.string.alexa_acknowledgement_description,
    iconRes = R.string.amazon_alexa_itunes_id,
    positiveRes = R.string.allow,
    negativeRes = R.string.not_now
)
