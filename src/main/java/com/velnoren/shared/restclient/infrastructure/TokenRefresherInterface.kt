/*
 * Bundles what token refreshing needs: refresh parameters, an access token cache and the Ktor auth
 * plugin to install.
 */
package com.velnoren.shared.restclient.infrastructure

import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.auth.Auth

interface TokenRefresherInterface {
    val refreshParams: RefreshParams
    val accessCache: AccessTokenCache
    val authPlugin: HttpClientPlugin<Auth, Auth>
}
