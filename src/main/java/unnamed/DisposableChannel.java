/*
 * Feeds an RxJava Observable or Maybe into a Kotlin coroutine channel. onSubscribe stores the
 * subscription atomically, and each item is offered with trySend. Completion or error closes the
 * channel. On close, getAndSet swaps the stored subscription for null, so it is disposed at most
 * once even if close logic runs more than once.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.channels.BufferedChannel;

public final class DisposableChannel extends BufferedChannel implements Observer, MaybeObserver {
    // the field is looked up by name
    public static final AtomicReferenceFieldUpdater SUBSCRIPTION_UPDATER = AtomicReferenceFieldUpdater.newUpdater(DisposableChannel.class, Object.class, "_subscription$volatile");
    private volatile Object _subscription$volatile;

    public DisposableChannel() {
        // Integer.MAX_VALUE is the unlimited channel capacity, so trySend does not fail for lack
        // of buffer room.
        super(Integer.MAX_VALUE, null, 2, null);
    }

    @Override
    public final void onClosedIdempotent() {
        Disposable subscription = (Disposable) SUBSCRIPTION_UPDATER.getAndSet(this, null);
        if (subscription != null) {
            subscription.dispose();
        }

    }

    @Override
    public final void onComplete() {
        close(null);
    }

    @Override
    public final void onError(Throwable e) {
        close(e);
    }

    @Override
    public final void onNext(Object value) {
        this.trySend_JP2dKIU(value);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        SUBSCRIPTION_UPDATER.set(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        // A Maybe delivers at most one value, so the channel is closed right after sending it.
        this.trySend_JP2dKIU(value);
        close(null);
    }
}
