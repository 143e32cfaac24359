/*
 * Singleton ObjectEncoder for a model-info value. Its static initializer builds field descriptors
 * for name, version, source, uri, hash, modelType, size, hasLabelMap and isManifestModel, passing
 * the numbers 1 to 9 in that order.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrh;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelInfoEncoder2 implements ObjectEncoder {
    /**
     * Shared instance; the class holds no per-use state.
     */
    public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();

    static {
        // Builds the tagged descriptors for the encoded properties.
        DescriptorChain.last(9, DescriptorChain.next(8, DescriptorChain.next(7, DescriptorChain.next(6, DescriptorChain.next(5, DescriptorChain.next(4, DescriptorChain.next(3, DescriptorChain.next(2, DescriptorChain.next(1, FieldDescriptor.builder("name"), "version"), "source"), "uri"), "hash"), "modelType"), "size"), "hasLabelMap"), "isManifestModel"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzrh modelInfo = (zzrh) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
