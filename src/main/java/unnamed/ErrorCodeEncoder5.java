/*
 * A single shared Firebase ObjectEncoder for zzpu values; its static initializer creates INSTANCE
 * and passes tags 1 and 2, with descriptor builders for "errorCode" and "options", to
 * EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpu;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder5 implements ObjectEncoder {
    public static final ErrorCodeEncoder5 INSTANCE;
    static {
        ErrorCodeEncoder5 integerEncoder = new ErrorCodeEncoder5();
        INSTANCE = integerEncoder;
        FieldDescriptor.Builder builder = EncoderConfigHelper.addTagAndStartNext(1, FieldDescriptor.builder("errorCode"), "options");
        EncoderConfigHelper.buildWithTag(2, builder);
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object object, Object object2) {
        zzpu data = (zzpu) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }
}
