package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import com.velnoren.sensi.R

/**
 * iconRes is a string resource holding the app store id for the icon lookup.
 */
data object AlexaIntegration : IntegrationAcknowledgmentViewData(
    headerTitle = R.string.alexa_acknowledgement_title,
    headerBody = R.string.alexa_acknowledgement_description,
    iconRes = R.string.amazon_alexa_itunes_id,
    nextStep = R.string.allow,
    delayStep = R.string.not_now
)
