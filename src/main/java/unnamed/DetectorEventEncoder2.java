/*
 * Provides one shared ObjectEncoder instance for zzhf events. Its static block hands the field
 * names durationMs, detectorOptions, eventType and errorCode, with numbers 1 to 4, to
 * EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzhf;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorEventEncoder2 implements ObjectEncoder {
    public static final DetectorEventEncoder2 INSTANCE = new DetectorEventEncoder2();

    static {
        // Arguments are evaluated inside out, so number 1 with durationMs is applied first and
        // number 4 last.
        EncoderConfigHelper.tagField(4, EncoderConfigHelper.tagFieldThenNext(3, EncoderConfigHelper.tagFieldThenNext(2, EncoderConfigHelper.tagFieldThenNext(1, FieldDescriptor.builder("durationMs"), "detectorOptions"), "eventType"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzhf event = (zzhf) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
