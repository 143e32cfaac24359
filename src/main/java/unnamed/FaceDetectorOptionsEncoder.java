/*
 * ObjectEncoder for zzlu values, shared through INSTANCE. Its static block chains
 * EncoderConfigHelper calls that pair the field names mode, landmark, classification,
 * prominentFaceOnly, tracking and minFaceSize with the numbers 1 to 6.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzlu;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceDetectorOptionsEncoder implements ObjectEncoder {
    /**
     * The class keeps no per-instance state, so this single instance serves every caller.
     */
    public static final FaceDetectorOptionsEncoder INSTANCE = new FaceDetectorOptionsEncoder();

    static {
        EncoderConfigHelper.tagAndBuild(6, EncoderConfigHelper.tagAndNext(5, EncoderConfigHelper.tagAndNext(4, EncoderConfigHelper.tagAndNext(3, EncoderConfigHelper.tagAndNext(2, EncoderConfigHelper.tagAndNext(1, FieldDescriptor.builder("mode"), "landmark"), "classification"), "prominentFaceOnly"), "tracking"), "minFaceSize"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzlu options = (zzlu) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
