/*
 * Describes the Amazon Alexa integration. It sets the title, store id and description resources, a
 * main button of the app-to-app link type, and a lower help link. It also sets the Alexa package
 * name and the "alexa" linked-status client id. The checker defaults to
 * AlexaAppToAppSupportChecker and is handed to the parent as appToAppChecker.
 */
package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.R
import com.velnoren.sensi.smartintegrations.alexa.AlexaAppToAppSupportChecker

import kotlinx.parcelize.Parcelize

@Parcelize
data class Alexa(
    val checker: AppToAppSupportChecker = AlexaAppToAppSupportChecker()
) : SmartIntegrations(
    title = R.string.amazon_alexa,
    itunesAppId = R.string.amazon_alexa_itunes_id,
    detailedDescription = R.string.amazon_alexa_description,
    mainButton = LinkButton(
        R.string.smart_integrations_login_with_alexa,
        SmartIntegrationsConst.AMAZON_ALEXA_SKILL_URL,
        SmartIntegrationButtonType.APP_TO_APP_LINK
    ),
    subButtonLower = LinkButton(
        R.string.how_do_i_use_alexa,
        "https://support.example/en-us/support/what-commands-can-i-give-my-thermostat-using-amazon-alexa"
    ),
    packageUrl = SmartIntegrationsConst.ALEXA_PACKAGE_NAME,
    appToAppChecker = checker,
    linkedStatusClientId = "alexa"
) {
}
