/*
 * Singleton ObjectEncoder for a detector event. Its static block passes a detectorOptions field
 * builder through EncoderConfigHelper calls tagged 1, 2 and 3 with the names errorCode and
 * durationMs, and encode casts its two arguments.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzou;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder instance = new DetectorEventEncoder();

    static {
        EncoderConfigHelper.finishField(3, EncoderConfigHelper.chainField(2, EncoderConfigHelper.chainField(1, FieldDescriptor.builder("detectorOptions"), "errorCode"), "durationMs"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzou detectorEvent = (zzou) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
