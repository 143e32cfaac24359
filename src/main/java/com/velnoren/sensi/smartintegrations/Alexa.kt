package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.R
import com.velnoren.sensi.smartintegrations.alexa.AlexaAppToAppSupportChecker

import kotlinx.parcelize.Parcelize

/**
 * Only checker is a constructor property, so it alone is parcelled. Everything else is fixed
 * resource ids, URLs and the Alexa app package passed to SmartIntegrations.
 */
@Parcelize
data class Alexa(
    val checker: AppToAppSupportChecker = AlexaAppToAppSupportChecker()
) : SmartIntegrations(
    name = R.string.amazon_alexa,
    itunesId = R.string.amazon_alexa_itunes_id,
    description = R.string.amazon_alexa_description,
    linkButton = LinkButton(
        R.string.smart_integrations_login_with_alexa,
        "https://alexa.amazon.com/spa/index.html#skills/dp/YOUR_SKILL_ID/?ref=skill_dsk_skb_sr_0&qid=1537504073"
    ),
    tertiaryButton = LinkButton(
        R.string.how_do_i_use_alexa,
        "https://support.example/en-us/support/what-commands-can-i-give-my-thermostat-using-amazon-alexa"
    ),
    appPackage = "com.amazon.dee.app",
    appToAppSupportChecker = checker,
    appStoreLogo = "alexa"
) {
}
