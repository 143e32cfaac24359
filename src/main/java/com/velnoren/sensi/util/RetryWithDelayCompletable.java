package com.velnoren.sensi.util;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

public class RetryWithDelayCompletable implements Function<Flowable<? extends Throwable>, Publisher<?>> {
    public final long maxRetries;
    public final long delay;
    public final Scheduler scheduler;
    /**
     * The count starts at 0 and belongs to this instance, so every subscription using the instance
     * shares it.
     */
    public int retryCount;

    public RetryWithDelayCompletable(final long delay, final Scheduler scheduler) {
        this(-1, delay, scheduler);
    }

    public RetryWithDelayCompletable(final long maxRetries, long delay, Scheduler scheduler) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.scheduler = scheduler;
        retryCount = 0;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> attempts) {
        // As a retryWhen handler, each upstream error arrives on attempts and is mapped by
        // DispatchingFunction. An item from the result resubscribes, and an error ends the
        // retries.
        // Each error on attempts becomes a delayed retry, or the error itself once maxRetries
        // (unless -1) is reached.
        return attempts.flatMap(ex -> maxRetries != -1L && ++retryCount >= maxRetries ? Flowable.error(ex)
                : Flowable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(scheduler));
    }
}
