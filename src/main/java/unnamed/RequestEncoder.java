/*
 * Singleton Firebase object encoder. Its static initializer builds field descriptors from the
 * names request, result and durationMs with the numbers 1 to 3, and keeps none of them.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zznt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RequestEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one instance can serve every caller.
     */
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    static {
        FieldDescriptorTags.withTag(3, FieldDescriptorTags.withTagThenNext(2, FieldDescriptorTags.withTagThenNext(1, FieldDescriptor.builder("request"), "result"), "durationMs"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        zznt value = (zznt) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
