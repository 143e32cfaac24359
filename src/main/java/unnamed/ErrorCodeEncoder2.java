/*
 * Firebase ObjectEncoder for zzib values, used through the shared INSTANCE; loading the class runs
 * EncoderFieldTags on descriptors named errorCode and options with the numbers 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzib;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
  public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

  static {
    EncoderFieldTags.tag(2, EncoderFieldTags.tagAndNext(1, FieldDescriptor.builder("errorCode"), "options"));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    zzib value = (zzib) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
