/*
 * Firebase ObjectEncoder kept as one shared instance; its static block builds field descriptors
 * tagged 1 to 3 around the names maxLabels, confidenceThreshold and customLocalModelOptions, and
 * both run during class initialisation.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzpd;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ImageLabelerOptionsEncoder implements ObjectEncoder<Object> {
  public static final ImageLabelerOptionsEncoder INSTANCE = new ImageLabelerOptionsEncoder();

  static {
    // field descriptors with tags 1..3
    EncoderFields.tag(3, EncoderFields.tagThenBuilder(2,
        EncoderFields.tagThenBuilder(1, FieldDescriptor.builder("maxLabels"), "confidenceThreshold"),
        "customLocalModelOptions"));
  }

  @Override
  public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
    // The value to encode must be a zzpd; any other type fails here with ClassCastException.
    zzpd options = (zzpd) obj;

    throw null;
  }
}
