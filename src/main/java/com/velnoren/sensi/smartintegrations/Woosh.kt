/*
 * Parcelable singleton that describes one integration with string resources for its title, app
 * store id and description. It fills all three buttons: get started, learn more, and a setup help
 * page below. It passes no package URL, so only the buttons point outside the app.
 */
package com.velnoren.sensi.smartintegrations

import androidx.compose.runtime.internal.StabilityInferred

import com.velnoren.sensi.R

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data object Woosh : SmartIntegrations(
    title = R.string.woosh,
    itunesAppId = R.string.woosh_itunes_id,
    detailedDescription = R.string.woosh_description,
    mainButton = LinkButton(
        title = R.string.smart_integrations_get_started,
        url = SmartIntegrationsConst.WOOSH_UNIVERSAL_URL
    ),
    subButtonUpper = LinkButton(
        title = R.string.learn_more_about_woosh,
        url = SmartIntegrationsConst.WOOSH_LEARN_MORE_URL
    ),
    subButtonLower = LinkButton(
        title = R.string.how_can_i_setup_woosh,
        url = "https://support.example/en-us/support/set-up-my-thermostat-to-work-with-woosh-air"
    )
)
