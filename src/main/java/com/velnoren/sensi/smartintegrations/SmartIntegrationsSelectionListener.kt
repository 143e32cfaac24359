/*
 * Callback through which a tapped integration and its logo URL are reported.
 */
package com.velnoren.sensi.smartintegrations

interface SmartIntegrationsSelectionListener {
    fun smartIntegrationSelected(integration: SmartIntegrations, imageUrl: String?)
}
