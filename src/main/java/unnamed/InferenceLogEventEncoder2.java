/*
 * Firebase ObjectEncoder singleton for an ML Kit inference log event type, with field descriptors
 * prepared in a static block.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zztk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder2 implements ObjectEncoder {
    public static final InferenceLogEventEncoder2 INSTANCE = new InferenceLogEventEncoder2();

    static {
        // Chains the ProtoFieldTags helpers over the inferenceCommonLogEvent, options, imageInfo
        // and imageQualityScores names, attaching tags 1 to 4 in nesting order.
        ProtoFieldTags.withTag(4, ProtoFieldTags.withTagThen(3, ProtoFieldTags.withTagThen(2, ProtoFieldTags.withTagThen(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"), "imageQualityScores"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zztk event = (zztk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
