/*
 * Builds the app-to-app URIs from an integrations payload as a Single, which either emits them
 * once or fails.
 */
package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.api.endpoints.SmartIntegrationsPayload
import com.velnoren.sensi.smartintegrations.alexa.AppToAppUris

import io.reactivex.Single

interface AppToAppIntegrationInterface {
    fun createUris(integrationPayload: SmartIntegrationsPayload): Single<AppToAppUris>
}
