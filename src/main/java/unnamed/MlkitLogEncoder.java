/*
 * Provides a singleton Firebase ObjectEncoder for zzqc values. The static block builds field
 * descriptors named errorCode, durationMs and subjectSegmenterOptions, tagged 1 to 3, through
 * EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzqc;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MlkitLogEncoder implements ObjectEncoder {
    public static final MlkitLogEncoder instance = new MlkitLogEncoder();

    static {
        EncoderConfigHelper.tagAndBuild(3, EncoderConfigHelper.tagAndNext(2, EncoderConfigHelper.tagAndNext(1, FieldDescriptor.builder("errorCode"), "durationMs"), "subjectSegmenterOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both casts run before the throw, so arguments of the wrong type fail with
        // ClassCastException instead.
        zzqc value = (zzqc) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException
        throw null;
    }
}
