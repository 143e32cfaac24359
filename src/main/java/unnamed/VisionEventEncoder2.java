package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzbj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Singleton Firebase ObjectEncoder for zzbj events; its static block runs once, when the class
 * loads.
 */
public final class VisionEventEncoder2 implements ObjectEncoder {
    public static final VisionEventEncoder2 INSTANCE = new VisionEventEncoder2();

    static {
        // The nesting runs inside out: 1 goes with the logEventKey builder and the eventCount
        // name, 2 with inferenceDurationStats, and 3 with the outermost tagVision call.
        EncoderConfigHelper.tagVision(3, EncoderConfigHelper.tagThenNextVision(2, EncoderConfigHelper.tagThenNextVision(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzbj event = (zzbj) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
