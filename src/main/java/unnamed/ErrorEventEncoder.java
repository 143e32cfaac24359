/*
 * Singleton Firebase ObjectEncoder for zzlj events. Its static initializer builds field
 * descriptors through the EncoderFields helpers, starting from a "source" builder and chaining
 * "errorCode" onto it.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzlj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder instance = new ErrorEventEncoder();

    // Builds the tagged field descriptors.
    static {
        // Inner calls are evaluated first, so tag 1 is applied before tag 2 along the chain.
        EncoderFields.finishVisionField(2, EncoderFields.chainVisionField(1, FieldDescriptor.builder("source"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzlj event = (zzlj) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
