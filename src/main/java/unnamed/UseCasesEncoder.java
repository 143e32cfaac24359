/*
 * Provides one shared Firebase ObjectEncoder instance for zzpv values. Its static setup passes a
 * useCases field descriptor builder and the number 1 to EncoderConfigHelper.tagAndBuildSingle.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UseCasesEncoder implements ObjectEncoder {
    public static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

    static {
        // Runs once at class initialisation, after INSTANCE is assigned, since static initialisers
        // run in textual order.
        EncoderConfigHelper.tagAndBuildSingle(1, FieldDescriptor.builder("useCases"));
    }

    public final void encode(Object obj, Object contextObj) {
        zzpv useCases = (zzpv) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
