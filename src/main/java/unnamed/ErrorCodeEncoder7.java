/*
 * Registers field descriptors for an ML Kit encoder and provides an ObjectEncoder entry point for
 * zzoe values.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzoe;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder7 implements ObjectEncoder {
    public static final ErrorCodeEncoder7 INSTANCE = new ErrorCodeEncoder7();

    static {
        // Runs once on class load. It builds descriptors for the "options" and "errorCode" fields
        // with tags 1 and 2 through EncoderConfigHelper.
        EncoderConfigHelper.buildWithTag(2, EncoderConfigHelper.buildWithTagThenNext(1, FieldDescriptor.builder("options"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder, com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // A value that is not a zzoe, or a context that is not an ObjectEncoderContext, fails here
        // with ClassCastException.
        zzoe value = (zzoe) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
