/*
 * Data-class implementation of TokenRefresherInterface holding refresh parameters and a token
 * cache, with Ktor's Auth plugin as default.
 */
package com.velnoren.shared.restclient.infrastructure

import com.velnoren.shared.realtime.infrastructure.AccessTokenCache
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.auth.Auth

data class TokenRefresher(
    override val refreshParams: RefreshParams,
    override val accessCache: AccessTokenCache,
    override val authPlugin: HttpClientPlugin<Auth, Auth> = Auth
) : TokenRefresherInterface
