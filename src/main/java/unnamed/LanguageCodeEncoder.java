/*
 * Provides one shared ObjectEncoder instance for zzrz messages. Its static block builds a field
 * descriptor named languageCode and passes it with tag 1 to EncoderFields.withTag, discarding the
 * returned value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrz;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageCodeEncoder implements ObjectEncoder {
    public static final LanguageCodeEncoder INSTANCE = new LanguageCodeEncoder();

    static {
        EncoderFields.withTag(1, FieldDescriptor.builder("languageCode"));
    }

    @Override
    public final void encode(@NonNull Object obj, @NonNull Object objectEncoderContext) {
        zzrz message = (zzrz) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
