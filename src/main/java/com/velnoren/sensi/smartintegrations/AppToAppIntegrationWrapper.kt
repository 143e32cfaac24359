/*
 * Picks the app-to-app integration for an integration type. Alexa gets a new
 * AlexaAppToAppIntegration backed by the shared storage, and every other type gets null.
 */
package com.velnoren.sensi.smartintegrations

import com.common.Storage
import com.velnoren.sensi.smartintegrations.alexa.AlexaAppToAppIntegration

class AppToAppIntegrationWrapper(val storage: Storage) {
    fun getAppToAppIntegration(type: SmartIntegrations): AppToAppIntegrationInterface? {
        return when (type) {
            is Alexa -> AlexaAppToAppIntegration(storage)
            else -> null
        }
    }
}
