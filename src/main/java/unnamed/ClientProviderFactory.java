/*
 * Hands out a fresh ConnectionHolder, built from the client's b field, on every get call; nothing
 * is cached between calls.
 */
package unnamed;

import bleshadow.javax.inject.Provider;

public final class ClientProviderFactory implements Provider {
    public final com.polidea.rxandroidble2.c client;

    public ClientProviderFactory(com.polidea.rxandroidble2.c client) {
        this.client = client;
    }

    @Override
    public Object get() {
        return new ConnectionHolder(this.client.b);
    }
}
