/*
 * Firebase ObjectEncoder exposed as one shared INSTANCE, whose static initializer builds field
 * descriptors for an inference event.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzpb;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    static {
        // The innermost call runs first with number 1, the inferenceCommonLogEvent builder and the
        // name options. Each outer call takes the previous result with the next number, up to 5.
        EncoderConfigHelper.tagAndBuild(5, EncoderConfigHelper.tagAndNext(4, EncoderConfigHelper.tagAndNext(3, EncoderConfigHelper.tagAndNext(2, EncoderConfigHelper.tagAndNext(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"), "labelCount"), "highestConfidence"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so a wrong event or context type fails with
        // ClassCastException.
        zzpb event = (zzpb) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
