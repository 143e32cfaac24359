/*
 * Firebase ObjectEncoder singleton for the ML Kit zzbt stats type; its static block hands
 * EncoderConfigHelper the field names logEventKey, eventCount and inferenceDurationStats with tags
 * 1, 2 and 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        // The helper calls nest, so the innermost call for logEventKey runs first and tag 3 is
        // applied last.
        EncoderConfigHelper.addTagAndBuild(3, EncoderConfigHelper.addTagThenNext(2, EncoderConfigHelper.addTagThenNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        zzbt stats = (zzbt)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
