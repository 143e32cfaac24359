/*
 * Emitter listener that re-emits whatever arguments it receives as a "transport" event on the
 * captured socket.io Manager.
 */
package unnamed;

import io.socket.client.Manager;
import io.socket.emitter.Emitter;

public final class TransportForwarder implements Emitter.Listener {
    public TransportForwarder(Manager manager) {
        this.manager = manager;
    }

    @Override
    public final void call(Object... args) {
        manager.emit("transport", args);
    }

    public final Manager manager;
}
