/*
 * Serializable acknowledgement body whose prov_client_ack field defaults to 1 when omitted.
 */
package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Serializable

@Serializable
data class ProvisioningCompleteRequest(val prov_client_ack: Int = 1)
