/*
 * Singleton ObjectEncoder for a barcode scan-info value. Its static initializer builds field
 * descriptors named durationMs, errorCode, options and pageCount, passing the numbers 1 to 4 in
 * that order.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BarcodeScanEncoder implements ObjectEncoder {
    /**
     * Shared instance; the class holds no per-use state.
     */
    public static final BarcodeScanEncoder INSTANCE = new BarcodeScanEncoder();

    static {
        // Builds the tagged descriptors for the encoded properties.
        DescriptorChain.last(4, DescriptorChain.next(3, DescriptorChain.next(2, DescriptorChain.next(1, FieldDescriptor.builder("durationMs"), "errorCode"), "options"), "pageCount"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzsr scanInfo = (zzsr) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
