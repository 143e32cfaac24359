package com.velnoren.sensi.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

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
        // This is the Observable twin of RetryWithDelayCompletable. Each error on attempts becomes
        // a delayed retry, or the error itself once maxRetries (unless -1) is reached.
        return attempts.flatMap(ex -> maxRetries != -1L && ++retryCount >= maxRetries ? Observable.error(ex)
                : Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(scheduler));
    }
}
