package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.R

/**
 * This will house all the data for our Awair Smart Integration.
 * */
class Awair : SmartIntegrations(
    title = R.string.awair,
    itunesAppId = R.string.awair_itunes_id,
    detailedDescription = R.string.awair_description,
    howToSetupUrl = "https://links.awair.is/support/awair-plus/us/sensi/connect",
    skillUrl = "https://play.google.com/store/apps/details?id=co.bitfinder.awair&hl=en_US",
    packageUrl = "co.bitfinder.awair"
)
