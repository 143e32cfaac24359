/*
 * Singleton ObjectEncoder for zzcd values, whose static setup passes three field names through
 * EncoderConfigHelper with tags 1 to 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzcd;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEncoder2 implements ObjectEncoder {

    public static final InferenceLogEncoder2 INSTANCE = new InferenceLogEncoder2();

    static {
        // The innermost call runs first: tag 1 goes with the logEventKey builder along with
        // eventCount, tag 2 with inferenceDurationStats, and tag 3 is applied last.
        EncoderConfigHelper.addTagAndBuild(3, EncoderConfigHelper.addTagAndStartNext(2, EncoderConfigHelper.addTagAndStartNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object v, Object v2) {
        // Both arguments are cast first, so a wrong type fails with ClassCastException.
        zzcd obj = (zzcd) v;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) v2;
        throw null;
    }
}
