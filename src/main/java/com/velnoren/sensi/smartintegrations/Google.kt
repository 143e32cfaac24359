package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.R

import kotlinx.parcelize.Parcelize

/**
 * A single shared instance. It sets no appPackage or appToAppSupportChecker, and
 * AppToAppIntegrationWrapper returns null for it.
 */
@Parcelize
data object Google : SmartIntegrations(
    name = R.string.google_assistant,
    itunesId = R.string.google_assistant_itunes_id,
    description = R.string.google_assistant_description,
    linkButton = LinkButton(
        R.string.smart_integrations_get_started,
        "https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=YOUR_AGENT_ID"
    ),
    secondaryButton = LinkButton(
        R.string.how_can_i_setup_google_assistant,
        "https://support.example/en-us/support/set-up-my-thermostat-to-work-with-google-assistant"
    ),
    tertiaryButton = LinkButton(
        R.string.how_do_i_use_google_assistant,
        "https://support.example/en-us/blog/google-assistant-thermostat"
    )
)
