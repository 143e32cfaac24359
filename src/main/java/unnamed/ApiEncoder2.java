/*
 * Firebase ObjectEncoder singleton for zzqv values; its static initializer creates a
 * FieldDescriptor builder for the field "api" and passes it, with the number 1, to
 * EncoderConfigHelper.withProtobufTag.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzqv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

// Fields: INSTANCE
// Methods: encode
public final class ApiEncoder2 implements ObjectEncoder {
    public static final unnamed.ApiEncoder2 INSTANCE = new unnamed.ApiEncoder2();

    static {
        FieldDescriptor.Builder desc = FieldDescriptor.builder("api");
        unnamed.EncoderConfigHelper.withProtobufTag(1, desc);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Both casts fail with ClassCastException if callers pass values of other types.
        zzqv item = (zzqv) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
