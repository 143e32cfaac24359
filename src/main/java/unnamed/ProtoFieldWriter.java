/*
 * Adapts a protobuf output stream to the ProtoWriter interface. The constructor links the stream
 * back to this adapter, and groups and nested messages are written through the stream by field
 * number.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlh;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.measurement.zzmp;
import com.google.android.gms.internal.measurement.zznm;

import java.nio.charset.Charset;

public final class ProtoFieldWriter implements ProtoWriter {
    public final zzlm writer;

    public ProtoFieldWriter(zzlm output) {
        Charset charset = zzmp.a;
        this.writer = output;
        // Back-reference that writeGroup hands to the schema, so the group's inner fields are
        // written through this same adapter.
        output.a = this;
    }

    public final void writeGroup(int i, Object obj, MessageSchema schema) {
        zznm message = (zznm) obj;
        zzlm output = this.writer;
        // Wire types 3 and 4 are protobuf start-group and end-group markers; they bracket the
        // nested fields under the same field number.
        output.zza(i, 3);
        schema.writeTo(message, output.a);
        output.zza(i, 4);
    }

    /**
     * zzlh values and other messages go to separate write methods on the stream.
     */
    public final void writeMessage(int i, Object obj) {
        if (obj instanceof zzlh) {
            this.writer.zzn(i, (zzlh) obj);
        } else {
            this.writer.zzm(i, (zznm) obj);
        }
    }
}
