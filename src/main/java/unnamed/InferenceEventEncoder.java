package unnamed;

import com.google.android.gms.internal.mlkit_common.zzku;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stateless encoder shared through the single instance.
 */
public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder instance = new InferenceEventEncoder();

    // Builds the tagged field descriptors.
    static {
        // Tags 1, 2 and 3 are chained in this order with the common helpers. The built descriptor
        // is not kept in any field.
        EncoderFields.finishCommonField(3, EncoderFields.chainCommonField(2, EncoderFields.chainCommonField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzku event = (zzku) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
