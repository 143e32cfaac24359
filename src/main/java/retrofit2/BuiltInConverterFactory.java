/*
 * Supplies Retrofit converters for a few body types and returns null for every other type, so
 * Retrofit goes on to ask later factories. On the request side it handles any RequestBody subtype.
 * On the response side it handles exactly ResponseBody, Void and, when
 * GenericTypes.kotlinUnitAvailable is set, Kotlin's Unit.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Streaming;

import unnamed.ConverterInstances;
import unnamed.GenericTypes;

public final class BuiltInConverterFactory extends Converter.Factory {
  @Override
  public final Converter requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    // Compares the raw type with isAssignableFrom, so a RequestBody subclass or a parameterized
    // type whose raw class is a RequestBody still matches.
    if (RequestBody.class.isAssignableFrom(GenericTypes.getRawType(type))) {
      return ConverterInstances.requestBody;
    }
    return null;
  }

  @Override
  public final Converter responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // This is an identity check, so a ResponseBody subclass falls through to null. A Streaming
    // annotation on the method picks the streaming converter over the buffered one.
    if (type == ResponseBody.class) {
      return GenericTypes.isAnnotationPresent(Streaming.class, annotations)
          ? ConverterInstances.streamingBody
          : ConverterInstances.bufferedBody;
    }
    if (type == Void.class) {
      return ConverterInstances.voidBody;
    }
    // Unit.class is referenced only after this flag check passes.
    if (GenericTypes.kotlinUnitAvailable) {
      if (type == Unit.class) {
        return ConverterInstances.unitBody;
      }
    }
    return null;
  }
}
