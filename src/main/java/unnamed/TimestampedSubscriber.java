/*
 * Wraps each upstream item with the time elapsed since the previous item, or since subscription
 * for the first one, measured by the given scheduler in the given unit. Requests and cancellation
 * pass straight through to upstream, and completion and errors pass straight to downstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TimestampedSubscriber implements FlowableSubscriber, Subscription {
    /**
     * Scheduler time of the last item, or of subscription before any item; set on subscribe so the
     * first interval is defined.
     */
    public long lastTime;
    public final Subscriber downstream;
    public final Scheduler scheduler;
    public Subscription upstream;
    public final TimeUnit unit;

    public TimestampedSubscriber(Subscriber subscriber, TimeUnit timeUnit, Scheduler scheduler) {
        this.downstream = subscriber;
        this.scheduler = scheduler;
        this.unit = timeUnit;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        Scheduler scheduler = this.scheduler;
        TimeUnit timeUnit = this.unit;
        long now = scheduler.now(timeUnit);
        long last = this.lastTime;
        this.lastTime = now;
        // Example: subscribed at 100, items at 130 and 175 give intervals 30 and 45.
        this.downstream.onNext(new Timed(obj, now - last, timeUnit));
    }

    @Override // org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        // Rejects a second subscription, so lastTime and upstream are set only once.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.lastTime = this.scheduler.now(this.unit);
            this.upstream = subscription;
            // Downstream gets this object as its subscription, so its requests and cancels go
            // through request and cancel.
            this.downstream.onSubscribe(this);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        this.upstream.request(n);
    }
}
