package com.velnoren.sensi.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import unnamed.DispatchingFunction;

public class RetryWithDelayObservable implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    public final long maxRetries;
    public final long delay;
    public final Scheduler scheduler;
    /**
     * The count starts at 0 and belongs to this instance, so every subscription using the instance
     * shares it.
     */
    public int retryCount;

    public RetryWithDelayObservable(final long delay, final Scheduler scheduler) {
        this(-1, delay, scheduler);
    }

    public RetryWithDelayObservable(final long maxRetries, long delay, Scheduler scheduler) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.scheduler = scheduler;
        retryCount = 0;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        // This is the Observable twin of RetryWithDelayCompletable. Each error on attempts is
        // mapped by DispatchingFunction, and whatever it emits drives the retryWhen
        // resubscription.
        return attempts.flatMap(new DispatchingFunction(this, 20));
    }
}
