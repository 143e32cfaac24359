/*
 * Singleton ObjectEncoder for zzcy values, whose static setup passes four field names through
 * EncoderConfigHelper with tags 1 to 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzcy;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelStatsEncoder implements ObjectEncoder {

    public static final ModelStatsEncoder INSTANCE = new ModelStatsEncoder();

    static {
        // Evaluated innermost first: tag 1 goes with remoteModelOptions and localModelOptions, tag
        // 2 with errorCodes, tag 3 with modelInitializationMs, and tag 4 is applied last.
        EncoderConfigHelper.addTagAndBuild(4, EncoderConfigHelper.addTagAndStartNext(3, EncoderConfigHelper.addTagAndStartNext(2, EncoderConfigHelper.addTagAndStartNext(1, FieldDescriptor.builder("remoteModelOptions"), "localModelOptions"), "errorCodes"), "modelInitializationMs"));
    }

    @Override
    public final void encode(Object v, Object v2) {
        // Both casts run first, so a wrong argument type fails with ClassCastException.
        zzcy obj = (zzcy) v;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) v2;
        throw null;
    }
}
