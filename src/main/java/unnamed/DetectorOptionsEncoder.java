/*
 * ObjectEncoder for a zzpn value and an ObjectEncoderContext, used through one shared INSTANCE.
 * Its static initializer hands the names detectorOptions and errorCode, with tags 1 and 2, to
 * EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorOptionsEncoder
implements ObjectEncoder {
    /**
     * The class keeps no fields, so this one object serves every caller.
     */
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        EncoderConfigHelper.buildTagged(2, EncoderConfigHelper.buildTaggedThen(1, FieldDescriptor.builder("detectorOptions"), "errorCode"));
    }

    public DetectorOptionsEncoder() {
    }

    // Always fails with a NullPointerException after the casts.
    @Override
    public final void encode(Object object, Object object2) {
        zzpn options = (zzpn)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        throw null;
    }
}
