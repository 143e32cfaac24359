/*
 * Firebase ObjectEncoder singleton for a language identification record. Its static block
 * registers one field descriptor named identifiedLanguage with the number 1 through
 * EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzpj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageIdEncoder implements ObjectEncoder {
    /**
     * Shared instance. The class has no instance fields, so one object serves every encode call.
     */
    public static final LanguageIdEncoder INSTANCE = new LanguageIdEncoder();

    static {
        EncoderConfigHelper.withTag(1, FieldDescriptor.builder("identifiedLanguage"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        zzpj language = (zzpj) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
