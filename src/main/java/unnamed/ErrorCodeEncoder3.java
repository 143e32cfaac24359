/*
 * Firebase ObjectEncoder for the ML Kit zzqy value, exposed as a single shared instance. Its
 * static initializer runs once when the class loads and passes the field names and tag numbers 1
 * and 2 to EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzqy;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder3 implements ObjectEncoder {
    public static final ErrorCodeEncoder3 INSTANCE;

    static {
        INSTANCE = new ErrorCodeEncoder3();
        EncoderConfigHelper.buildField(2, EncoderConfigHelper.addField(1, FieldDescriptor.builder("language"), "errorCode"));
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(final Object o, final Object o2) {
        // Both casts run before the throw, so an argument of the wrong type fails with
        // ClassCastException instead.
        final zzqy value = (zzqy)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
