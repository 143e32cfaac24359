/*
 * Serializable container whose only field is the alexa integration auth service entry.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.Serializable

@Serializable
data class AppToAppServices(val alexa: IntegrationAuthService)
