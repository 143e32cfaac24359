/*
 * Provides one shared Firebase ObjectEncoder instance for zzpy values, with field descriptors set
 * up in a static block.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzpy;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder3 implements ObjectEncoder {
    public static final InferenceLogEventEncoder3 INSTANCE = new InferenceLogEventEncoder3();

    static {
        // The calls evaluate innermost first. The number 1 goes with the inferenceCommonLogEvent
        // builder and imageInfo, then 2 goes with errorCode and 3 with params, and tagAndBuild
        // finishes with 4.
        EncoderConfigHelper.tagAndBuild(4, EncoderConfigHelper.tagAndNext(3, EncoderConfigHelper.tagAndNext(2, EncoderConfigHelper.tagAndNext(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"), "errorCode"), "params"));
    }

    public final void encode(Object obj, Object contextObj) {
        zzpy event = (zzpy) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
