/*
 * Runs RxJava work on an Android Handler's thread by posting each task as a Message, with the
 * message optionally marked asynchronous. createWorker gives the same handler and flag to a
 * HandlerWorker. scheduleDirect posts a single task directly and returns that posted task as the
 * Disposable.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    /**
     * When true, each posted message is marked asynchronous, which lets it pass synchronization
     * barriers in the handler's message queue.
     */
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override // io.reactivex.Scheduler
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override // io.reactivex.Scheduler
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable != null) {
            if (timeUnit != null) {
                // The RxJavaPlugins hook may wrap or replace the runnable, and the returned one is
                // what gets posted.
                Runnable onSchedule = RxJavaPlugins.onSchedule(runnable);
                Handler handler = this.handler;
                HandlerRunnable handlerRunnable = new HandlerRunnable(handler, onSchedule);
                // Message.obtain ties the message to this handler with handlerRunnable as its
                // callback, so the handler runs the task directly when it dispatches the message.
                Message obtain = Message.obtain(handler, handlerRunnable);
                if (this.async) {
                    obtain.setAsynchronous(true);
                }
                // The delay is converted to whole milliseconds. For example, 500 microseconds
                // becomes 0, and the Handler treats a zero or negative delay as immediate.
                handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
                // The same HandlerRunnable that was posted is returned as the Disposable the
                // caller uses to cancel.
                return handlerRunnable;
            }
            // A null argument is reported through NullChecks, and the method then returns null
            // instead of scheduling anything.
            NullChecks.reportNull("unit == null");
        } else {
            NullChecks.reportNull("run == null");
        }
        return null;
    }
}
