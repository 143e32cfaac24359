/*
 * Firebase object encoder exposed as one shared INSTANCE. At class initialization it chains field
 * descriptor builders that start from errorCode and pass the names hasResult, isColdCall,
 * imageInfo and detectorOptions together with the tag numbers 1 to 5.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzci;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        EncoderConfigHelper.addTag(5, EncoderConfigHelper.addTagAndNext(4, EncoderConfigHelper.addTagAndNext(3, EncoderConfigHelper.addTagAndNext(2, EncoderConfigHelper.addTagAndNext(1, FieldDescriptor.builder("errorCode"), "hasResult"), "isColdCall"), "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzci result = (zzci) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
