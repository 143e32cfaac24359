/*
 * ObjectEncoder for zzis values, shared through INSTANCE. Its static block chains
 * EncoderConfigHelper calls that pair the field names options, eventType and errorCode with the
 * numbers 1 to 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzis;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MlEventEncoder implements ObjectEncoder {
    /**
     * Stateless, so one instance serves every caller.
     */
    public static final MlEventEncoder INSTANCE = new MlEventEncoder();

    static {
        EncoderConfigHelper.tagAndBuild(3, EncoderConfigHelper.tagAndNext(2, EncoderConfigHelper.tagAndNext(1, FieldDescriptor.builder("options"), "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzis event = (zzis) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
