/*
 * Pairs the app and web linking paths, decoded from the required app_auth and web_auth keys.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntegrationAuthService(
    @SerialName("app_auth")
    val appAuth: LinkingPath,
    @SerialName("web_auth")
    val webAuth: LinkingPath,
)
