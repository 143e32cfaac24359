/*
 * Future that settles from another ListenableFuture through CatchingFutureBase. A successful
 * result is set as is; for a failure, transformResult applies the stored Guava Function to the
 * throwable and returns its output.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

public final class TransformingFuture extends CatchingFutureBase {
    @Override
    public final Object transformResult(Object function, Throwable th) {
        // The stored function must be a Guava Function; any other type throws ClassCastException
        // here.
        return ((Function) function).apply(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        set(obj);
    }

    public TransformingFuture(ListenableFuture listenableFuture, Class cls, Object function) {
        super(listenableFuture, cls, function);
    }
}
