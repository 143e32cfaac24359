/*
 * One class acts as four config blocks chosen by kind. A client-level instance installs
 * ContentNegotiation and passes a new instance of kind 2 or 3 as that plugin's block, which
 * registers client.converter for JSON. Pairing a kind with the wrong argument type fails the cast.
 */
package unnamed

import com.velnoren.shared.restclient.infrastructure.ApiClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType

// Kinds 0 and 1 configure the client, kinds 2 and 3 configure its content negotiation.
class HttpClientConfigurer(private val client: ApiClient, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val config = p1 as HttpClientConfig<*>
                config.install(ContentNegotiation, HttpClientConfigurer(client, 2))
            }

            1 -> {
                val config = p1 as HttpClientConfig<*>
                config.install(ContentNegotiation, HttpClientConfigurer(client, 3))
                config.install(Logging) {
                }
                val refresher = client.tokenRefresher
                // Without a token refresher, no auth plugin is installed.
                if (refresher != null) {
                    config.install(refresher.authPlugin, BearerAuthConfigurator(client, refresher, 0))
                }
            }

            2 -> {
                val config = p1 as ContentNegotiation.Config
                config.register(ContentType.Application.Json, client.converter)
            }

            else -> {
                // Kinds 2 and 3 register the same converter, and any kind above 3 also lands here.
                val config = p1 as ContentNegotiation.Config
                config.register(ContentType.Application.Json, client.converter)
            }
        }
    }
}
