package com.velnoren.sensi.smartintegrations

/**
 * What a LinkButton does on a tap: open its url, or start the integration's app-to-app linking.
 */
enum class SmartIntegrationButtonType { OPEN_URL, APP_TO_APP_LINK }
