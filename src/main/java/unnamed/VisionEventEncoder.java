/*
 * Singleton Firebase ObjectEncoder for zzif events. Its static initializer chains the
 * EncoderFields helpers, starting from an "options" builder, then adding "eventType" and then
 * "errorCode".
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzif;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class VisionEventEncoder implements ObjectEncoder {
    public static final VisionEventEncoder instance = new VisionEventEncoder();

    // Builds the tagged field descriptors.
    static {
        // The innermost call is evaluated first, so tags 1, 2 and 3 are applied in chain order.
        EncoderFields.finishVisionField(3, EncoderFields.chainVisionField(2, EncoderFields.chainVisionField(1, FieldDescriptor.builder("options"), "eventType"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzif event = (zzif) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
