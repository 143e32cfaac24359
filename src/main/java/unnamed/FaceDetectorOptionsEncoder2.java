/*
 * A Firebase ObjectEncoder singleton for zzwa options. When the class loads, it passes six field
 * names and the numbers 1 to 6 to EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzwa;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceDetectorOptionsEncoder2 implements ObjectEncoder {
    /**
     * Created during class initialisation, just before the static block below runs.
     */
    public static final FaceDetectorOptionsEncoder2 instance = new FaceDetectorOptionsEncoder2();

    static {
        EncoderConfigHelper.register(6, EncoderConfigHelper.addField(5, EncoderConfigHelper.addField(4, EncoderConfigHelper.addField(3, EncoderConfigHelper.addField(2, EncoderConfigHelper.addField(1, FieldDescriptor.builder("mode"), "landmark"), "classification"), "prominentFaceOnly"), "tracking"), "minFaceSize"));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zzwa options = (zzwa) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
