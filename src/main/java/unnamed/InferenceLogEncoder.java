/*
 * Sets up a shared encoder whose class initializer passes three field descriptors,
 * "inferenceCommonLogEvent", "options" and "imageInfo" with the numbers 1, 2 and 3, through
 * EncoderConfigHelper. Its encode method casts the value to zzky and the context to
 * ObjectEncoderContext, so a wrong type fails with ClassCastException first.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzky;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        EncoderConfigHelper.o(3, EncoderConfigHelper.m(2, EncoderConfigHelper.m(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object contextObject) {
        zzky value = (zzky) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        // Encoding is not supported; always fails.
        throw null;
    }
}
