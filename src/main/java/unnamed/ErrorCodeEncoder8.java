/*
 * Firebase ObjectEncoder singleton for zzsl values; its static initializer creates a
 * FieldDescriptor builder for the field "errorCode" and passes it, with the number 1, to
 * EncoderConfigHelper.withProtobufTag.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsl;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

// Fields: INSTANCE
// Methods: encode
public final class ErrorCodeEncoder8 implements ObjectEncoder {
    public static final unnamed.ErrorCodeEncoder8 INSTANCE = new unnamed.ErrorCodeEncoder8();

    static {
        FieldDescriptor.Builder desc = FieldDescriptor.builder("errorCode");
        unnamed.EncoderConfigHelper.withProtobufTag(1, desc);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Both casts fail with ClassCastException if callers pass values of other types.
        zzsl item = (zzsl) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
