/*
 * Receives each new access token that AccessTokenCache passes on.
 */
package com.velnoren.shared.realtime.infrastructure

interface AccessTokenCollector {
    fun updateAccessToken(accessToken: String)
}
