/*
 * Relays a Flowable's signals to a downstream Subscriber, replaying each one on a Scheduler.Worker
 * after a fixed delay. Items and completion always wait the delay, but errors wait it only when
 * delayError is set. Demand and cancellation skip the worker and go straight to upstream. Cancel
 * also disposes the worker, which drops any signals still pending on it.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DelayingSubscriber implements FlowableSubscriber, Subscription {
    public final Subscriber downstream;
    public final boolean delayError;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler.Worker worker;
    public Subscription upstream;

    public DelayingSubscriber(Subscriber downstream, long delay, TimeUnit timeUnit, Scheduler.Worker worker, boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = timeUnit;
        this.worker = worker;
        this.delayError = delayError;
    }

    @Override // org.reactivestreams.Subscriber
    public void onSubscribe(Subscription subscription) {
        // Only the first subscription is kept; validate returns false for any later one, and
        // downstream is told about this relay just once.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public void onNext(Object obj) {
        // Each item is wrapped in a DeferredAction that runs later on the worker, not on the
        // thread that called onNext.
        this.worker.schedule(new DeferredAction(this, 5, obj, false), this.delay, this.unit);
    }

    @Override // org.reactivestreams.Subscription
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override // org.reactivestreams.Subscriber
    public void onError(Throwable error) {
        Scheduler.Worker worker = this.worker;
        DelayedErrorTask errorTask = new DelayedErrorTask(this, error);
        // Example: with delay 500 ms and delayError false, the error is scheduled at 0 ms, so it
        // can reach downstream before items still waiting out their 500 ms.
        long errorDelay = this.delayError ? this.delay : 0L;
        TimeUnit timeUnit = this.unit;
        worker.schedule(errorTask, errorDelay, timeUnit);
    }

    @Override // org.reactivestreams.Subscriber
    public void onComplete() {
        // Completion uses the full delay, so it stays behind items already scheduled with that
        // same delay.
        this.worker.schedule(new DelayedCompleteTask(this), this.delay, this.unit);
    }

    @Override // org.reactivestreams.Subscription
    public void cancel() {
        this.upstream.cancel();
        this.worker.dispose();
    }
}
