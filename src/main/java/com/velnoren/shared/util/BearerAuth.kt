package com.velnoren.shared.util

import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.auth.Auth

/**
 * The auth plugin the shared REST clients install for their bearer token refresh.
 */
object BearerAuth {
    val Feature: HttpClientPlugin<Auth, Auth> = Auth
}
