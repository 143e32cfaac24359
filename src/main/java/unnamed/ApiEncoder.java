/*
 * Sets up a shared encoder whose class initializer passes an "api" field descriptor with the
 * number 1 to EncoderConfigHelper. Its encode method casts the value to zziu and the context to
 * ObjectEncoderContext, so a wrong argument type fails with ClassCastException before the throw.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zziu;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ApiEncoder implements ObjectEncoder {
    public static final ApiEncoder INSTANCE = new ApiEncoder();

    static {
        EncoderConfigHelper.j(1, FieldDescriptor.builder("api"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object contextObject) {
        zziu value = (zziu) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
        // Encoding is not supported; always fails.
        throw null;
    }
}
