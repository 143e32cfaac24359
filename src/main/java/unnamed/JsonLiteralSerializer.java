/*
 * Serializes kotlinx JsonLiteral values under a string-kind primitive descriptor. Decoding reads a
 * whole JsonElement through the JSON decoder and accepts it only if it is a literal. Encoding
 * writes string literals as strings. For other content it tries the most specific primitive type
 * that parses and falls back to a string.
 */
package unnamed;

import kotlin.ULong;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt__StringsKt;
import kotlin.text.UStringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

public final class JsonLiteralSerializer implements KSerializer {
   public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
   public static final SerialDescriptor descriptor;

   static {
      SerialDescriptor serialDescriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      JsonElement element = JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
      // Any other element, such as an object, an array or JsonNull, fails with a
      // JsonDecodingException at offset -1. Its message names the element's Kotlin class and
      // includes the element's text.
      if (element instanceof JsonLiteral) {
         return element;
      } else {
         KClass elementClass = Reflection.getOrCreateKotlinClass(element.getClass());
         String text = element.toString();
         throw JsonExceptionsKt.JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had " + elementClass, text);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonLiteral literal = (JsonLiteral)value;
      encoder.getClass();
      literal.getClass();
      JsonElementSerializersKt.access$verify(encoder);
      // Numeric and boolean content is written with its own type where it parses
      if (literal.isString()) {
         encoder.encodeString(literal.getContent());
      } else if (literal.getCoerceToInlineType$kotlinx_serialization_json() != null) {
         encoder.encodeInline(literal.getCoerceToInlineType$kotlinx_serialization_json()).encodeString(literal.getContent());
      } else {
         // The order matters because a signed long is tried before an unsigned one. So 5 encodes
         // as a long, while 18446744073709551615, too large for a long, is written through the
         // ULong inline descriptor. Only content that fits neither, such as 1.5, reaches the
         // double parse.
         Number longValue = StringNumberConversions.toLongOrNull(literal.getContent());
         if (longValue != null) {
            encoder.encodeLong(longValue.longValue());
         } else {
            ULong unsignedValue = UStringsKt.toULongOrNull(literal.getContent());
            if (unsignedValue != null) {
               encoder.encodeInline(BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor()).encodeLong(unsignedValue.unbox_impl());
            } else {
               Number doubleValue = StringNumberConversionsJvm.toDoubleOrNull(literal.getContent());
               if (doubleValue != null) {
                  encoder.encodeDouble(doubleValue.doubleValue());
               } else {
                  // The strict boolean parse accepts only lowercase true and false; anything else,
                  // such as True, is written as a string.
                  Boolean booleanValue = StringsKt__StringsKt.toBooleanStrictOrNull(literal.getContent());
                  if (booleanValue != null) {
                     encoder.encodeBoolean((boolean)booleanValue);
                  } else {
                     encoder.encodeString(literal.getContent());
                  }
               }
            }
         }
      }
   }
}
