/*
 * Adapts service methods whose return type is a Call into a CameraHolder, built from the Call's
 * type argument and the executor given at construction. A method annotated SkipCallbackExecutor
 * gets a null executor instead.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import unnamed.CameraHolder;
import unnamed.GenericTypes;
import unnamed.Unreachable;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
  public final Executor executor;

  public ExecutorCallAdapterFactory(Executor executor) {
    this.executor = executor;
  }

  @Override
  public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // The raw type must be exactly Call. Anything else returns null so that other factories can
    // try.
    if (CallAdapter.Factory.getRawType(returnType) != Call.class) {
      return null;
    }
    if (returnType instanceof ParameterizedType) {
      // Index 0 is the Call's single type argument. Taking its upper bound makes Call<? extends
      // Foo> resolve to Foo.
      Type responseType =
          GenericTypes.getParameterUpperBound(0, (ParameterizedType) returnType);
      Executor executor =
          GenericTypes.isAnnotationPresent(SkipCallbackExecutor.class, annotations)
              ? null
              : this.executor;
      return new CameraHolder(responseType, 19, executor, false);
    }

    // Reached only for a raw Call with no type argument.
    Unreachable.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    return null;
  }
}
