/*
 * Each time the emitter fires this listener, it ignores the arguments, logs a fine-level message
 * and writes a single "close" packet through the Polling transport.
 */
package unnamed;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.transports.Polling;
import io.socket.engineio.parser.Packet;
import io.socket.utf8.UTF8Exception;

public final class PollingCloseListener implements Emitter.Listener {
    public final Polling polling;

    public PollingCloseListener(Polling polling) {
        this.polling = polling;
    }

    @Override
    public final void call(Object... args) {
        Polling.c.fine("writing close packet");
        try {
            this.polling.write(new Packet[]{new Packet("close")});
        } catch (UTF8Exception e) {
            // A UTF8Exception from write is handed to throwRuntime rather than declared as a
            // checked exception.
            ExceptionReporterKt.throwRuntime(e);
        }
    }
}
