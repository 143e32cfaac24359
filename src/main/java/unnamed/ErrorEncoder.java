/*
 * Object encoder for zzbq values in a Firebase encoder setup, exposed as one shared instance that
 * is created during class initialization.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzbq;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE;

    static {
        ErrorEncoder errorEncoder = new ErrorEncoder();
        INSTANCE = errorEncoder;
        // Class initialization also builds a field descriptor named errorCode and tags it with 1
        // through DescriptorTags.
        DescriptorTags.withTag(1, FieldDescriptor.builder("errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        zzbq errorInfo = (zzbq) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
