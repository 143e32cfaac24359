/*
 * Firebase ObjectEncoder singleton for the ML Kit vision zzhv event type; its static block hands
 * EncoderConfigHelper the field names options and errorCode with tags 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzhv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorOptionsEncoder implements ObjectEncoder {
    /**
     * Shared instance; the class keeps no instance fields, so one object serves every caller.
     */
    public static final ErrorOptionsEncoder INSTANCE = new ErrorOptionsEncoder();

    static {
        EncoderConfigHelper.addVisionTagAndBuild(2, EncoderConfigHelper.addVisionTagThenNext(1, FieldDescriptor.builder("options"), "errorCode"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        zzhv event = (zzhv)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
