/*
 * Describes the Google Assistant integration as a parcelable data object. It sets the title, store
 * id and description resources, a main link button with no button type given, and upper and lower
 * help links. It passes no package name, app-to-app checker or linked-status client id.
 */
package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.R

import kotlinx.parcelize.Parcelize

@Parcelize
data object Google : SmartIntegrations(
    title = R.string.google_assistant,
    itunesAppId = R.string.google_assistant_itunes_id,
    detailedDescription = R.string.google_assistant_description,
    mainButton = LinkButton(
        R.string.smart_integrations_get_started,
        SmartIntegrationsConst.GOOGLE_ASSISTANT_SKILL_URL
    ),
    subButtonUpper = LinkButton(
        R.string.how_can_i_setup_google_assistant,
        "https://support.example/en-us/support/set-up-my-thermostat-to-work-with-google-assistant"
    ),
    subButtonLower = LinkButton(
        R.string.how_do_i_use_google_assistant,
        "https://support.example/en-us/blog/google-assistant-thermostat"
    )
)
