/*
 * Holds compile-time constants for the integration screens: linking and store URLs, package names,
 * help-page URLs and a minimum version code. Because they are const val, their values are inlined
 * into callers at compile time, so callers need recompiling after a change.
 */
package com.velnoren.sensi.smartintegrations

object SmartIntegrationsConst {
    const val AMAZON_ALEXA_SKILL_URL =
        "https://alexa.amazon.com/spa/index.html#skills/dp/YOUR_SKILL_ID/?ref=skill_dsk_skb_sr_0&qid=1537504073"
    const val ALEXA_MINIMUM_VERSION_CODE = 866607212
    const val ALEXA_PACKAGE_NAME = "com.amazon.dee.app"

    const val GOOGLE_ASSISTANT_SKILL_URL =
        "https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=YOUR_AGENT_ID"
    const val SMART_THINGS_SKILL_URL =
        "https://play.google.com/store/apps/details?id=com.samsung.android.oneconnect&hl=en_US"
    /**
     * This must match the id query parameter in SMART_THINGS_SKILL_URL, since both name the same
     * package.
     */
    const val SMART_THINGS_PACKAGE = "com.samsung.android.oneconnect"

    /**
     * From here on, the URLs point to setup, usage and product pages rather than to store pages or
     * linking deep links.
     */
    const val AMAZON_ALEXA_HOW_TO_USE_URL =
        "https://thermostat-vendor.example/en-us/support/what-commands-can-i-give-my-thermostat-using-amazon-alexa"
    const val WOOSH_HOW_TO_SETUP_URL =
        "https://thermostat-vendor.example/en-us/support/set-up-my-thermostat-to-work-with-woosh-air"
    const val WOOSH_LEARN_MORE_URL =
        "https://wooshair.com/products/woosh-clean-air-bundle"
    const val SMART_THINGS_HOW_TO_SETUP_URL =
        "https://thermostat-vendor.example/en-us/support/thermostat-works-with-samsung-smartthings"
    const val GOOGLE_ASSISTANT_HOW_TO_SETUP_URL =
        "https://thermostat-vendor.example/en-us/support/set-up-my-thermostat-to-work-with-google-assistant"
    const val GOOGLE_ASSISTANT_HOW_TO_USE_URL =
        "https://thermostat-vendor.example/en-us/blog/google-assistant-thermostat"
    const val WOOSH_UNIVERSAL_URL =
        "https://api.wooshair.com/app/sensi"
}
