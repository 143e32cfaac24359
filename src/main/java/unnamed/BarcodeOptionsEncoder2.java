/*
 * Singleton Firebase object encoder for a barcode-scanning event type whose static setup builds
 * numbered field descriptors.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzqt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BarcodeOptionsEncoder2
implements ObjectEncoder {
    public static final BarcodeOptionsEncoder2 instance;

    static {
        instance = new BarcodeOptionsEncoder2();
        // Pairs tags 1, 2 and 3 with the options, eventType and errorCode field names through
        // nested helper calls, innermost first.
        EncoderConfigHelper.tagAndBuild(3, EncoderConfigHelper.tagThenNext(2, EncoderConfigHelper.tagThenNext(1, FieldDescriptor.builder("options"), "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object contextObject) {
        zzqt event = (zzqt)value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)contextObject;
        throw null;
    }
}
