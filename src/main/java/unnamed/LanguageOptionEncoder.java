/*
 * Firebase ObjectEncoder for the ML Kit zzqf value, exposed as a single shared instance. Its
 * static initializer runs once when the class loads and hands field names and tag numbers to
 * EncoderConfigHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzqf;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageOptionEncoder implements ObjectEncoder {
    public static final LanguageOptionEncoder INSTANCE;

    static {
        INSTANCE = new LanguageOptionEncoder();
        // The nested calls run inside out: the builder for languageOption, then addField with tag
        // 3 and isUsingLegacyApi, then tag 4 and sdkVersion, then buildField with tag 5.
        EncoderConfigHelper.buildField(5, EncoderConfigHelper.addField(4, EncoderConfigHelper.addField(3, FieldDescriptor.builder("languageOption"), "isUsingLegacyApi"), "sdkVersion"));
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(final Object o, final Object o2) {
        // Both casts run before the throw, so an argument of the wrong type fails with
        // ClassCastException.
        final zzqf value = (zzqf)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
