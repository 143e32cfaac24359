/*
 * Sends the generated API calls through one Ktor HttpClient: request and jsonRequest both go
 * through send, which builds the URL, method, query, headers and bearer header. The access token
 * sits in bearerToken, set from outside or by fetchTokens. With a tokenRefresher, the refresher's
 * auth plugin runs fetchTokens on a separate, short-lived client and retries with the tokens it
 * returns.
 */
package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json

/**
 * The base of the generated REST APIs: one Ktor client per API, JSON through [converter], and the
 * bearer token set with [setBearerToken]. With a [tokenRefresher], a 401 reply makes the client
 * fetch a new access token from the refresh URL, hand it to the token cache and send the request
 * again.
 */
open class ApiClient(
    private val baseUrl: String,
    val tokenRefresher: TokenRefresherInterface?,
    httpClientEngine: HttpClientEngine? = null,
    private val httpRefreshEngine: HttpClientEngine? = null,
    private val jsonSerializer: Json = JSON_DEFAULT,
) {
    val converter: ContentConverter = KotlinxSerializationConverter(jsonSerializer)

    /**
     * While null, operations that need bearerAuth go out with no Authorization header.
     */
    private var bearerToken: String? = null

    /**
     * The refresh client has content negotiation only; the API client adds logging and, with a
     * token refresher, its bearer auth plugin.
     */
    private val refreshClientConfig: HttpClientConfig<*>.() -> Unit = {
        install(ContentNegotiation) { register(ContentType.Application.Json, converter) }
    }

    private val clientConfig: HttpClientConfig<*>.() -> Unit = {
        install(ContentNegotiation) { register(ContentType.Application.Json, converter) }
        install(Logging) {
        }
        tokenRefresher?.let { refresher ->
            install(refresher.authPlugin) {
                // No loadTokens is given, so the plugin adds no header to first attempts; that
                // header comes from send.
                bearer {
                    // A null result tells the provider no new tokens exist, and the unauthorized
                    // reply is returned as is.
                    refreshTokens { fetchTokens(refresher) }
                }
            }
        }
    }

    /**
     * Built once per ApiClient, on the given engine or else the platform's default engine.
     */
    val client: HttpClient = httpClientEngine?.let { HttpClient(it, clientConfig) }
        ?: HttpClient(defaultEngineFactory(), clientConfig)

    fun setBearerToken(bearerToken: String) {
        this.bearerToken = bearerToken
    }

    protected suspend fun request(
        requestConfig: RequestConfig<*>,
        body: Any? = EmptyContent,
        authNames: List<String>,
    ): HttpResponse = send(requestConfig, authNames) {
        // The body is set only for PUT, POST and PATCH; with any other method it is dropped.
        if (requestConfig.method in BODY_METHODS) setBody(body)
    }

    /**
     * Sends body as JSON, serialized as the given type.
     */
    protected suspend fun jsonRequest(
        requestConfig: RequestConfig<*>,
        typeInfo: TypeInfo,
        body: Any?,
        authNames: List<String>,
    ): HttpResponse = send(requestConfig, authNames) {
        contentType(ContentType.Application.Json)
        if (requestConfig.method in BODY_METHODS) setBody(body, typeInfo)
    }

    /**
     * Joins baseUrl and path with exactly one slash, e.g. base "api/" and path "/v1/x" give
     * "api/v1/x".
     */
    private suspend fun send(
        requestConfig: RequestConfig<*>,
        authNames: List<String>,
        configure: io.ktor.client.request.HttpRequestBuilder.() -> Unit,
    ): HttpResponse = client.request(baseUrl.trimEnd('/') + "/" + requestConfig.path.trimStart('/')) {
        method = HttpMethod.parse(requestConfig.method.name)
        // A key with several values repeats in the query, e.g. id to [1, 2] gives id=1&id=2.
        requestConfig.query.forEach { (key, values) -> values.forEach { parameter(key, it) } }
        requestConfig.headers.forEach { (key, value) -> header(key, value) }
        if ("bearerAuth" in authNames) {
            bearerToken?.let { header(HttpHeaders.Authorization, "Bearer $it") }
        }
        configure()
    }

    /**
     * Posts the refresh grant to the refresh URL; the new access token goes to the cache (and so to
     * storage) and is used for the following requests.
     */
    private suspend fun fetchTokens(refresher: TokenRefresherInterface): BearerTokens? {
        val params = refresher.refreshParams
        // A fresh client per refresh, closed by use, so the refresh call never goes through the
        // API client's auth plugin.
        val refreshClient = httpRefreshEngine?.let { HttpClient(it, refreshClientConfig) }
            ?: HttpClient(defaultEngineFactory(), refreshClientConfig)
        return refreshClient.use { http ->
            val response = http.submitForm(
                url = params.url,
                formParameters = parameters {
                    // Sent form-encoded as an OAuth 2.0 refresh_token grant, with client id and
                    // secret in the body.
                    append("refresh_token", params.refreshToken)
                    append("grant_type", "refresh_token")
                    append("client_id", params.clientId)
                    append("client_secret", params.clientSecret)
                }
            )
            // A failed status returns null and leaves the cache and bearerToken unchanged.
            if (!response.status.isSuccess()) return@use null
            val auth = jsonSerializer.decodeFromString(AuthResponse.serializer(), response.bodyAsText())
            refresher.accessCache.cacheAccessToken(auth.accessToken)
            // Needed because send sets the Authorization header itself; without it, later requests
            // would carry the old token.
            setBearerToken(auth.accessToken)
            BearerTokens(auth.accessToken, auth.refreshToken)
        }
    }

    companion object {
        /**
         * Unknown keys are skipped and lenient parsing accepts loosely quoted values, so extra or
         * loose fields don't fail decoding.
         */
        val JSON_DEFAULT = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        private val BODY_METHODS = listOf(RequestMethod.PUT, RequestMethod.POST, RequestMethod.PATCH)

        /**
         * The cast widens the factory's config type so HttpClient(factory, config) accepts it.
         */
        @Suppress("UNCHECKED_CAST")
        private fun defaultEngineFactory() =
            getDefaultEngineFactory() as HttpClientEngineFactory<HttpClientEngineConfig>
    }
}
