/*
 * Adapts a Flowable to a Maybe or Single consumer, chosen by the constructor. Kind 0 keeps only
 * the latest item; on completion it emits that item as success, or completes empty if no item
 * came. Kind 1 adds every item to the supplied collection and emits that collection as success.
 * Upstream is asked for unbounded items. Any terminal signal or dispose replaces upstream with
 * CANCELLED, and that is what isDisposed checks.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Collection;

import org.reactivestreams.Subscription;

public final class ObserverSubscriber implements FlowableSubscriber, Disposable {
    public final int kind;
    public final Object downstream;
    /**
     * Kind 0 holds the last item or null; kind 1 holds the collection being filled.
     */
    public Object value;
    public Subscription upstream;

    public ObserverSubscriber(MaybeObserver observer) {
        this.kind = 0;
        this.downstream = observer;
    }

    public ObserverSubscriber(SingleObserver observer, Collection collection) {
        this.kind = 1;
        this.downstream = observer;
        this.value = collection;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        switch (this.kind) {
            case 0:
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    ((MaybeObserver) this.downstream).onSubscribe(this);
                    // Requests without limit because items are buffered here rather than paced.
                    // This comes after the downstream onSubscribe, so downstream already holds
                    // this object as its Disposable.
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
            default:
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    ((SingleObserver) this.downstream).onSubscribe(this);
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                // Drops any held item so it is not retained after the error.
                this.value = null;
                this.upstream = SubscriptionHelper.CANCELLED;
                ((MaybeObserver) this.downstream).onError(error);
                return;
            default:
                this.value = null;
                this.upstream = SubscriptionHelper.CANCELLED;
                ((SingleObserver) this.downstream).onError(error);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                MaybeObserver observer = (MaybeObserver) this.downstream;
                this.upstream = SubscriptionHelper.CANCELLED;
                // Example: items a, b, c then completion leave c, so onSuccess(c) is called; with
                // no items the value is null, so onComplete is called. Reactive Streams forbids
                // null items, so null can only mean that no item arrived.
                Object current = this.value;
                if (current != null) {
                    this.value = null;
                    observer.onSuccess(current);
                } else {
                    observer.onComplete();
                }
                return;
            default:
                this.upstream = SubscriptionHelper.CANCELLED;
                ((SingleObserver) this.downstream).onSuccess((Collection) this.value);
                return;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                // Each item overwrites the previous one, so only the latest survives until
                // completion.
                this.value = obj;
                return;
            default:
                ((Collection) this.value).add(obj);
                return;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // Becomes true after any terminal signal or after dispose.
                if (this.upstream == SubscriptionHelper.CANCELLED) {
                    return true;
                }
                return false;
            default:
                if (this.upstream == SubscriptionHelper.CANCELLED) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                // Once upstream is CANCELLED its cancel does nothing, so repeated dispose calls
                // have no further effect.
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                return;
            default:
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                return;
        }
    }
}
