/*
 * Relay wrapper that serializes accept calls into the wrapped Relay, so calls through this wrapper
 * never overlap and events keep their arrival order. The first caller becomes the emitter. Events
 * that arrive meanwhile, from other threads or reentrant calls, are buffered in pending and
 * delivered by that emitter. Subscriptions and hasObservers go straight to the wrapped relay.
 */
package unnamed;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observer;

// Fields: emitting, pending, relay
// Methods: accept, hasObservers, subscribeActual
public final class SerializedRelay extends Relay {
    public boolean emitting;

    public ChunkedBuffer pending;

    public final Relay relay;

    public SerializedRelay(Relay relay) {
        this.relay = relay;
    }

    @Override
    public final void accept(Object event) {
        synchronized (this) {
            if (this.emitting) {
                ChunkedBuffer q = this.pending;
                if (q == null) {
                    q = new ChunkedBuffer(0, false);
                    this.pending = q;
                }
                q.add(event);
                return;
            }
            this.emitting = true;
        }
        this.relay.accept(event);
        // Each pass takes the whole buffer under the lock and emits outside it; emitting is
        // cleared only while pending is seen null under the same lock, so no queued event is left
        // undelivered.
        while (true) {
            ChunkedBuffer q;
            synchronized (this) {
                q = this.pending;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.pending = null;
            }
            Relay r = this.relay;
            Object nodeObj = q.head;
            Object[] node = (Object[]) nodeObj;
            // Buffer nodes hold up to four values in slots 0-3 and link the next node in slot 4; a
            // null slot ends the node early.
            while (node != null) {
                int i = 0;
                while (i < 4) {
                    Object v = node[i];
                    if (v == null) {
                        break;
                    }
                    i++;
                    r.accept(v);
                }
                node = (Object[]) node[4];
            }
        }
    }

    @Override
    public final boolean hasObservers() {
        return this.relay.hasObservers();
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.relay.subscribe(observer);
    }
}
