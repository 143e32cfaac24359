/*
 * Singleton Firebase ObjectEncoder for zzbr events; its static block runs once, when the class
 * loads.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CommonEventEncoder implements ObjectEncoder {
    public static final CommonEventEncoder INSTANCE = new CommonEventEncoder();

    static {
        // The nesting runs inside out: 1 goes with the logEventKey builder and the eventCount
        // name, 2 with inferenceDurationStats, and 3 with the outermost tagCommon call.
        EncoderConfigHelper.tagCommon(3, EncoderConfigHelper.tagThenNextCommon(2, EncoderConfigHelper.tagThenNextCommon(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzbr event = (zzbr) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
