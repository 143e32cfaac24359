/*
 * Singleton Firebase ObjectEncoder tied to the mlkit zzqm value type. Its static block starts a
 * field descriptor named errorCode and passes the builder, together with 1, to
 * EncoderConfigHelper.configure.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzqm;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder4 implements ObjectEncoder {
    /**
     * Shared instance, assigned before the descriptor setup runs in the same initializer.
     */
    public static final ErrorCodeEncoder4 INSTANCE;

    static {
        ErrorCodeEncoder4 errorCodeEncoder4;
        errorCodeEncoder4 = new ErrorCodeEncoder4();
        INSTANCE = errorCodeEncoder4;
        FieldDescriptor.Builder m = FieldDescriptor.builder("errorCode");
        EncoderConfigHelper.configure(1, m);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzqm value = (zzqm) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
