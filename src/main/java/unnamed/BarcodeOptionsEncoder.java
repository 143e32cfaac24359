/*
 * Singleton ObjectEncoder for a barcode log event. Its static block passes an
 * inferenceCommonLogEvent field builder through EncoderConfigHelper calls tagged 1, 2 and 3 with
 * the names options and imageInfo, and encode casts its two arguments to the event and the encoder
 * context.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpe;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BarcodeOptionsEncoder implements ObjectEncoder {
    public static final BarcodeOptionsEncoder instance = new BarcodeOptionsEncoder();

    static {
        // The calls nest, so tag 1 runs first on the builder, then tag 2, and finishBarcodeField
        // with tag 3 runs last on the combined result.
        EncoderConfigHelper.finishBarcodeField(3, EncoderConfigHelper.chainBarcodeField(2, EncoderConfigHelper.chainBarcodeField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzpe logEvent = (zzpe) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
