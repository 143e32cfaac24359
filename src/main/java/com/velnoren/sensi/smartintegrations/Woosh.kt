package com.velnoren.sensi.smartintegrations

import androidx.compose.runtime.internal.StabilityInferred

import com.velnoren.sensi.R

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data object Woosh : SmartIntegrations(
    title = R.string.woosh,
    iTunesId = R.string.woosh_itunes_id,
    abstract = R.string.woosh_description,
    getStartedButton = LinkButton(
        text = R.string.smart_integrations_get_started,
        url = "https://api.wooshair.com/app/sensi"
    ),
    learnMoreButton = LinkButton(
        text = R.string.learn_more_about_woosh,
        url = "https://wooshair.com/products/woosh-clean-air-bundle"
    ),
    howCanISetUpButton = LinkButton(
        text = R.string.how_can_i_setup_woosh,
        url = "https://support.example/en-us/support/set-up-my-thermostat-to-work-with-woosh-air"
    )
)
