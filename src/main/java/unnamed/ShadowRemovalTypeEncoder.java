/*
 * Singleton Firebase ObjectEncoder tied to the mlkit zzpv value type. Its static block starts a
 * field descriptor named shadowRemovalType and passes the builder, together with 1, to
 * EncoderConfigHelper.configure.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzpv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ShadowRemovalTypeEncoder implements ObjectEncoder {
    public static final ShadowRemovalTypeEncoder INSTANCE;

    static {
        ShadowRemovalTypeEncoder shadowRemovalTypeEncoder = new ShadowRemovalTypeEncoder();
        // The instance is assigned before the descriptor setup runs in the same initializer.
        INSTANCE = shadowRemovalTypeEncoder;
        FieldDescriptor.Builder m = FieldDescriptor.builder("shadowRemovalType");
        EncoderConfigHelper.configure(1, m);
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzpv value = (zzpv) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
