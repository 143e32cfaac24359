package com.velnoren.sensi.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds at most one timer: starting a new one cancels the current one first. Every task runs on
 * the handler's thread.
 */
public class TimerManager {

    private Timer timer;
    private Handler handler;

    public TimerManager() {
        this(new Handler());
    }

    /**
     * @param handler allows to run a method on the UI thread. This is useful since UI components can
     *                only be touched from the UI thread. This parameter allows easier testing of
     *                the timer.
     */
    public TimerManager(Handler handler) {
        this.handler = handler;
    }

    /**
     * @param task  the run method will be run the UI thread for each iteration of the period parameter
     * @param name  name of the thread the task is running on
     * @param period the length of time between each iteration of the task
     */
    public void startRepeatingTimer(TimerTask task, String name, long period) {
        if (timer != null) {
            stopTimer();
        }
        timer = new Timer(name);
        // The first run comes one full period after starting, not immediately.
        timer.schedule(taskOnHandlerThread(task), period, period);
    }

    public void stopTimer() {
        // May be called when no timer is running.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * This method is alternate timer. The run method of the task will only be run once on
     * the UI thread, after the given delay.
     */
    public void startSingleExecutionTimer(final TimerTask task, String name, final long delay) {
        if (timer != null) {
            stopTimer();
        }
        timer = new Timer(name);
        timer.schedule(taskOnHandlerThread(task), delay);
    }

    private TimerTask taskOnHandlerThread(final TimerTask task) {
        return new TimerTask() {
            @Override
            public void run() {
                // The passed task is only posted as a Runnable, so it runs on the handler's
                // thread, not the Timer thread.
                handler.post(task);
            }
        };
    }
}
