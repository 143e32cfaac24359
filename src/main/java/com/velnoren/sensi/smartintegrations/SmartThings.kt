/*
 * Parcelable singleton that describes one integration with string resources for its title, app
 * store id and description. Its main button opens the skill URL constant and its upper sub button
 * opens a setup help page. It passes a package constant and gives no lower button.
 */
package com.velnoren.sensi.smartintegrations

import androidx.compose.runtime.internal.StabilityInferred

import com.velnoren.sensi.R

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data object SmartThings : SmartIntegrations(
    title = R.string.smart_things,
    itunesAppId = R.string.smart_things_itunes_id,
    detailedDescription = R.string.smart_things_description,
    mainButton = LinkButton(
        title = R.string.smart_integrations_get_started,
        url = SmartIntegrationsConst.SMART_THINGS_SKILL_URL
    ),
    subButtonUpper = LinkButton(
        title = R.string.how_can_i_setup_smartthings,
        url = "https://support.example/en-us/support/thermostat-works-with-samsung-smartthings"
    ),
    packageUrl = SmartIntegrationsConst.SMART_THINGS_PACKAGE
)
