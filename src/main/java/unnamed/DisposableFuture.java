/*
 * Adapts an RxJava Disposable to the Future interface: cancelling disposes it, and the other
 * methods return fixed answers.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future<Object> {
    public final Disposable disposable;

    public DisposableFuture(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean cancel(boolean z) {
        // Disposes no matter what the interrupt flag says, then reports false.
        this.disposable.dispose();
        return false;
    }

    @Override
    public Object get() {
        // Returns null at once, without waiting for any result.
        return null;
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
