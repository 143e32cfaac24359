/*
 * An encoder held as one shared instance for zzja values. Its field descriptor setup runs once, in
 * the static initializer, when the class is first initialised.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzja;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        // Nested helper calls pair the numbers 1 to 9 with the field names name, version, source,
        // uri, hash, modelType, size, hasLabelMap and isManifestModel, starting from a
        // FieldDescriptor builder for name.
        EncoderConfigHelper.addLastField(9, EncoderConfigHelper.addField(8, EncoderConfigHelper.addField(7, EncoderConfigHelper.addField(6, EncoderConfigHelper.addField(5, EncoderConfigHelper.addField(4, EncoderConfigHelper.addField(3, EncoderConfigHelper.addField(2, EncoderConfigHelper.addField(1, FieldDescriptor.builder("name"), "version"), "source"), "uri"), "hash"), "modelType"), "size"), "hasLabelMap"), "isManifestModel"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object target) {
        zzja modelInfo = (zzja) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
