/*
 * Firebase ObjectEncoder singleton for the zzsd type. Its static initializer uses
 * FieldDescriptorHelper to build field descriptors from the names handwritingRecognitionStrategy
 * and recognitionSchedulingStrategy, with the numbers 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsd;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RecognitionSchedulingEncoder implements ObjectEncoder {
   /**
    * Shared single instance; the class keeps no per-instance state.
    */
   public static final RecognitionSchedulingEncoder INSTANCE = new RecognitionSchedulingEncoder();

   static {
      FieldDescriptorHelper.buildLast(2, FieldDescriptorHelper.buildAndBegin(1, FieldDescriptor.builder("handwritingRecognitionStrategy"), "recognitionSchedulingStrategy"));
   }

   @Override
   public final void encode(Object value, Object encoderContext) {
      zzsd strategy = (zzsd)value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      throw new NullPointerException();
   }
}
