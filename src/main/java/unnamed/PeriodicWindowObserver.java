/*
 * Splits an upstream sequence into consecutive windows of fixed duration. Each window is a
 * UnicastSubject emitted downstream, and values go into the open window. A periodic scheduler task
 * enqueues SENTINEL, which closes that window and opens the next. onNext writes straight to the
 * window when it wins the fast path and otherwise queues the value. Every path then funnels into
 * drainLoop, which QueueDrainObserver's enter/leave counter limits to one thread at a time.
 * Termination marks done, and drainLoop then ends the last window and cancels the timer.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.subjects.UnicastSubject;

import java.util.concurrent.TimeUnit;

public final class PeriodicWindowObserver extends QueueDrainObserver implements Disposable, Runnable {
    /**
     * Queue marker meaning the timer fired; it is compared by identity, so it cannot be mistaken
     * for a queued value.
     */
    public static final Object SENTINEL = new Object();
    public Disposable upstream;
    public final int bufferSize;
    public final Scheduler scheduler;
    /**
     * Set by the timer task after cancellation. The next sentinel then disposes upstream instead
     * of opening a window, and onNext drops values from then on.
     */
    public volatile boolean stopped;
    /**
     * Holds the periodic timer task so that termination can cancel it.
     */
    public final SequentialDisposable timerDisposable = new SequentialDisposable();
    public final TimeUnit timeUnit;
    /**
     * Window currently receiving values; replaced on each tick and set to null at termination.
     */
    public UnicastSubject window;
    public final long windowTimespan;

    public PeriodicWindowObserver(SerializedObserver serializedObserver, long timespan, TimeUnit timeUnit, Scheduler scheduler, int i) {
        super(serializedObserver, new MpscLinkedQueue());
        this.windowTimespan = timespan;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.bufferSize = i;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // Only raises the flag; run notices it on the next tick and ends the flow there.
        this.cancelled = true;
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.done = true;
        // enter succeeds only when no drain is running; a drain that is already running sees done
        // by itself.
        if (enter()) {
            drainLoop();
        }
        this.downstream.onComplete();
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable error) {
        this.error = error;
        this.done = true;
        if (enter()) {
            drainLoop();
        }
        this.downstream.onError(error);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object value) {
        if (this.stopped) {
            return;
        }
        // fastEnter succeeds only when the work counter was zero, which allows a direct write
        // without queueing.
        if (fastEnter()) {
            this.window.onNext(value);
            // leave(-1) returns the remaining missed count; a nonzero count means other work
            // arrived meanwhile and must be drained.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            // Values queued while another thread drains keep their order relative to window
            // switches.
            this.queue.offer(NotificationLite.next(value));
            if (!enter()) {
                return;
            }
        }
        drainLoop();
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription and keeps the first upstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            UnicastSubject unicastSubjectCreate = UnicastSubject.create(this.bufferSize);
            this.window = unicastSubjectCreate;
            Observer observer = this.downstream;
            // Downstream receives this as its Disposable before the first window, so it can cancel
            // at once; the first window is emitted before the timer starts.
            observer.onSubscribe(this);
            observer.onNext(unicastSubjectCreate);
            // If downstream cancelled during these calls, no timer is scheduled.
            if (this.cancelled) {
                return;
            }
            Scheduler scheduler = this.scheduler;
            long timespan = this.windowTimespan;
            // First delay and period are both the timespan, so a 5-second span ticks at 5, 10 and
            // 15 seconds, each tick closing a window.
            Disposable disposablePeriodicallyDirect = scheduler.schedulePeriodicallyDirect(this, timespan, timespan, this.timeUnit);
            this.timerDisposable.replace(disposablePeriodicallyDirect);
        }
    }

    public final void drainLoop() {
        MpscLinkedQueue mpscLinkedQueue = (MpscLinkedQueue) this.queue;
        Observer observer = this.downstream;
        UnicastSubject unicastSubject = this.window;
        // missed counts work signalled during the drain; leave subtracts what was handled, and the
        // loop returns only when the count reaches 0.
        int missed = 1;
        while (true) {
            // stopped and done are read before polling, so seeing done together with an empty
            // queue means nothing more will arrive.
            boolean isStopped = this.stopped;
            boolean isDone = this.done;
            Object polled = mpscLinkedQueue.poll();
            // The terminal branch runs only when done is set and the poll gives null or a
            // sentinel; any other polled item is delivered.
            if (!isDone || !(polled == null || polled == SENTINEL)) {
                if (polled == null) {
                    missed = leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    Object sentinel = SENTINEL;
                    if (polled == sentinel) {
                        // Each tick completes the current window.
                        unicastSubject.onComplete();
                        if (isStopped) {
                            // After cancellation, the tick ends the sequence by disposing upstream
                            // instead of opening a window.
                            this.upstream.dispose();
                        } else {
                            // The new window has the same buffer size and is announced downstream
                            // before later values are routed to it.
                            unicastSubject = UnicastSubject.create(this.bufferSize);
                            this.window = unicastSubject;
                            observer.onNext(unicastSubject);
                        }
                    } else {
                        unicastSubject.onNext(NotificationLite.getValue(polled));
                    }
                }
            } else {
                // Items still queued are discarded once the sequence has terminated.
                this.window = null;
                mpscLinkedQueue.clear();
                Throwable error = this.error;
                if (error != null) {
                    // The last window receives the same error or completion as the upstream.
                    unicastSubject.onError(error);
                } else {
                    unicastSubject.onComplete();
                }
                // Cancels the periodic task so that no further sentinels are queued.
                this.timerDisposable.dispose();
                return;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cancellation takes effect only here: stopped is set, and this tick's sentinel then
        // disposes upstream.
        if (this.cancelled) {
            this.stopped = true;
        }
        this.queue.offer(SENTINEL);
        if (enter()) {
            drainLoop();
        }
    }
}
