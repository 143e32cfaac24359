/*
 * Provides a shared Firebase ObjectEncoder for zzav events; its encode method casts the two
 * arguments to the event and the encoding context.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzav;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceStatsEncoder3 implements ObjectEncoder {
    /**
     * The class holds no per-instance state, so this one object can serve every caller.
     */
    public static final InferenceStatsEncoder3 INSTANCE = new InferenceStatsEncoder3();

    static {
        // Builds the descriptors for logEventKey, eventCount and inferenceDurationStats with tags 1 to 3.
        EncoderConfigHelper.tagAndBuild(3, EncoderConfigHelper.tagBuildAndNext(2, EncoderConfigHelper.tagBuildAndNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzav event = (zzav) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
