/*
 * A Firebase ObjectEncoder for the ML Kit zzaw type, exposed as one shared INSTANCE. Its static
 * initialiser builds field descriptors named errorCode, imageInfo and isColdCall through
 * GeneratedComponent.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzaw;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        // Runs once when the class loads, after INSTANCE has been created, because static
        // initialisers run in source order.
        GeneratedComponent.setTag(3, GeneratedComponent.addField(2, GeneratedComponent.addField(1, FieldDescriptor.builder("errorCode"), "imageInfo"), "isColdCall"));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        zzaw imageInfo = (zzaw) object;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
