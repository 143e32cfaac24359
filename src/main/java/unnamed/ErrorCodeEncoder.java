/*
 * Singleton Firebase ObjectEncoder for zzpo values. Its static initializer uses
 * EncoderConfigHelper to build a descriptor from the "options" builder with tag 1 and "errorCode",
 * then applies withOrder(2, ...) to it.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        EncoderConfigHelper.withOrder(2, EncoderConfigHelper.describeField(1, FieldDescriptor.builder("options"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        zzpo value = (zzpo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
