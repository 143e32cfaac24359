/*
 * Sets up a shared encoder whose class initializer passes an "errorCode" field descriptor with the
 * number 1 to EncoderConfigHelper. Its encode method casts the value to zzih and the context to
 * ObjectEncoderContext, so a wrong argument type fails with ClassCastException before the throw.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzih;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder6 implements ObjectEncoder {
    public static final ErrorCodeEncoder6 INSTANCE = new ErrorCodeEncoder6();

    static {
        EncoderConfigHelper.j(1, FieldDescriptor.builder("errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object contextObject) {
        zzih value = (zzih) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
        // Encoding is not supported; always fails.
        throw null;
    }
}
