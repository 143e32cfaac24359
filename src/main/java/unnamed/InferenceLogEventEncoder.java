/*
 * Provides a shared ObjectEncoder instance for zzty events. When the class is first loaded, its
 * static block chains four field descriptors through ProtoFieldDescriptors, in this order:
 * inferenceCommonLogEvent, imageInfo, errorCode and params.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzty;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder implements ObjectEncoder {
   public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

   static {
      // Field descriptors with protobuf tags 1 to 4
      ProtoFieldDescriptors.tagAndBuild(4, ProtoFieldDescriptors.tagThenNext(3, ProtoFieldDescriptors.tagThenNext(2, ProtoFieldDescriptors.tagThenNext(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"), "errorCode"), "params"));
   }

   @Override
   public final void encode(Object value, Object encoderContext) {
      zzty event = (zzty)value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      throw null;
   }
}
