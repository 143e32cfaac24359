/*
 * Engine.IO socket subclass that only forwards the URI and options to its base class.
 */
package unnamed;

import io.socket.engineio.client.Socket;

import java.net.URI;

public final class EngineSocket extends Socket {
    public EngineSocket(URI uri, Options options) {
        super(uri, options);
    }
}
