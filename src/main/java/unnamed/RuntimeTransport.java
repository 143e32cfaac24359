/*
 * Datatransport Transport bound to one context, name, encoding and transformer. Each scheduled
 * event is packed with these into a TransportRequest and handed to the TransportRuntime.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class RuntimeTransport implements Transport {
    public final TransportContext context;
    public final String name;
    public final Encoding encoding;
    public final Transformer transformer;
    public final TransportRuntime runtime;

    public RuntimeTransport(TransportContext context, String name, Encoding encoding, Transformer transformer, TransportRuntime runtime) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    @Override
    public final void schedule(Event event, TransportScheduleCallback callback) {
        // A new builder per call keeps requests from sharing state; the event is the only value
        // that changes between calls.
        CopyOnWrite builder = new CopyOnWrite();
        builder.setTransportContext(this.context);
        builder.setEvent(event);
        builder.setTransportName(this.name);
        builder.setTransformer(this.transformer);
        builder.setEncoding(this.encoding);
        TransportRequest build = builder.build();
        // The caller's callback goes straight to the runtime, which uses it to report how delivery
        // went.
        this.runtime.send(build, callback);
    }

    @Override
    public final void send(Event event) {
        // send reuses schedule with a CallbackAdapter built here, so callers that do not need the
        // result need not supply a callback.
        schedule(event, new CallbackAdapter(25));
    }
}
