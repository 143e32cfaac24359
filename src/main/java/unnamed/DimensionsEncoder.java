/*
 * Provides one shared Firebase ObjectEncoder for zzpp values. Its static block builds "type" and
 * "dims" field descriptors through EncoderConfigHelper, and encode casts both arguments before
 * throwing.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DimensionsEncoder implements ObjectEncoder {
    /**
     * Shared singleton; the class holds no per-instance state.
     */
    public static final DimensionsEncoder instance = new DimensionsEncoder();

    // Builds the "type" and "dims" field descriptors
    static {
        EncoderConfigHelper.buildWithTag(2, EncoderConfigHelper.tagAndNext(1, FieldDescriptor.builder("type"), "dims"));
    }

    // Always fails with a NullPointerException
    @Override
    public final void encode(final Object o, final Object o2) {
        // A wrong argument type fails here with ClassCastException before the throw is reached.
        final zzpp value = (zzpp) o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw null;
    }
}
