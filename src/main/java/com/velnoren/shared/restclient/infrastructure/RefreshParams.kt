/*
 * Inputs for a token refresh: endpoint URL, refresh token and client credentials.
 */
package com.velnoren.shared.restclient.infrastructure

data class RefreshParams(
    val url: String,
    val refreshToken: String,
    val clientId: String,
    val clientSecret: String
)
