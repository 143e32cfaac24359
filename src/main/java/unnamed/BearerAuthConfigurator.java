/*
 * Ktor Auth configuration block built in two stages that share one ApiClient and
 * TokenRefresherInterface. Kind 0 receives the Auth plugin config and installs a bearer provider,
 * passing a fresh instance of this class with kind 1 as that provider's configuration lambda. Kind
 * 1, and any other non-zero kind, receives the BearerAuthConfig and registers an
 * ApiClient.TokenRefreshBlock, built from the same client and refresher, as its refreshTokens
 * handler.
 */
package unnamed;

// Fields: client, kind, tokenRefresher
// Methods: invoke
public final class BearerAuthConfigurator implements kotlin.jvm.functions.Function1 {
    public final com.velnoren.shared.restclient.infrastructure.ApiClient client;
    public final int kind;
    public final com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface tokenRefresher;

    public BearerAuthConfigurator(com.velnoren.shared.restclient.infrastructure.ApiClient client, com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface tokenRefresher, int kind) {
        this.kind = kind;
        this.client = client;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    public final Object invoke(Object arg) {
        int k = this.kind;
        com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface refresher = this.tokenRefresher;
        com.velnoren.shared.restclient.infrastructure.ApiClient apiClient = this.client;
        switch (k) {
            case 0: {
                io.ktor.client.plugins.auth.Auth authConfig = (io.ktor.client.plugins.auth.Auth) arg;
                com.velnoren.shared.restclient.infrastructure.ApiClient.Companion companion = com.velnoren.shared.restclient.infrastructure.ApiClient.Companion;
                // Dereferencing the argument makes a null config throw NullPointerException before
                // the provider is installed.
                authConfig.getClass();
                // Kind 1 routes the nested call into the default branch, so the bearer config sees
                // the same client and refresher captured here.
                unnamed.BearerAuthConfigurator inner = new unnamed.BearerAuthConfigurator(apiClient, refresher, 1);
                io.ktor.client.plugins.auth.providers.BearerAuthProviderKt.bearer(authConfig, (kotlin.jvm.functions.Function1) inner);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                io.ktor.client.plugins.auth.providers.BearerAuthConfig bearerConfig = (io.ktor.client.plugins.auth.providers.BearerAuthConfig) arg;
                com.velnoren.shared.restclient.infrastructure.ApiClient.Companion companion2 = com.velnoren.shared.restclient.infrastructure.ApiClient.Companion;
                bearerConfig.getClass();
                com.velnoren.shared.restclient.infrastructure.ApiClient.TokenRefreshBlock innerRefresher = new com.velnoren.shared.restclient.infrastructure.ApiClient.TokenRefreshBlock(apiClient, refresher, null);
                bearerConfig.refreshTokens((kotlin.jvm.functions.Function2) innerRefresher);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
