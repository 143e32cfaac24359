/*
 * Hands each emitted event's arguments to a PollingXhrRunnable with case 16 and runs it through
 * EventThread.exec, so the handling happens on the event thread.
 */
package unnamed;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.transports.PollingXHR;
import io.socket.thread.EventThread;

public final class PollingXhrListener implements Emitter.Listener {
    public final PollingXHR transport;

    public PollingXhrListener(PollingXHR transport) {
        this.transport = transport;
    }

    @Override
    public final void call(Object... objects) {
        EventThread.exec(new PollingXhrRunnable(this, 16, objects, false));
    }
}
