/*
 * Firebase ObjectEncoder singleton for an inference statistics record. Its static block builds
 * field descriptors from the names logEventKey, eventCount and inferenceDurationStats with the
 * numbers 1, 2 and 3 through EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzgt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceStatsEncoder2 implements ObjectEncoder {
    /**
     * Single shared instance. The class has no instance fields, so one object serves every encode
     * call.
     */
    public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

    static {
        EncoderConfigHelper.addCollection(3, EncoderConfigHelper.addField(2, EncoderConfigHelper.addField(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzgt stats = (zzgt) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
