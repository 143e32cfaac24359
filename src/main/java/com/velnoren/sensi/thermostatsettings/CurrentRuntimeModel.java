package com.velnoren.sensi.thermostatsettings;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps an hh:mm:ss runtime that counts up once per second while running, and reports every change
 * to the listener.
 */
public class CurrentRuntimeModel {

    private final TimeUpdateListener listener;
    /**
     * Created on the constructing thread, so ticks run on that thread's Looper; that thread must
     * have one.
     */
    protected Handler handler = new Handler();
    protected Timer timer;
    private int[] timeComponents = new int[3];
    private static final int SECONDS = 0;
    private static final int MINUTES = 1;
    private static final int HOURS = 2;
    private boolean running;

    public CurrentRuntimeModel(TimeUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the timer
     *
     * @return Returns the timer
     */
    public Timer getTimer() {
        if (this.timer == null)
            this.timer = new Timer();

        return this.timer;
    }

    /**
     * Allow the current timer to be cancelled
     **/
    private void cancelTimer() {
        this.running = false;
        if (this.timer != null) {
            this.timer.cancel();
            // A cancelled Timer cannot be rescheduled, so it is dropped and getTimer() creates a
            // fresh one on the next start.
            this.timer = null;
        }
        this.listener.onTimeUpdate("N/A");
    }

    /**
     * Allow the new timer to be started
     **/
    private void startTimer() {
        // Only the first valid time starts the timer; later valid times just overwrite the
        // components, and the running count continues from them.
        if (!this.running) {
            this.running = true;
            // Zero delay gives the first tick immediately, then one tick every 1000 ms.
            getTimer().scheduleAtFixedRate(this.getTimerTask(), 0, 1000);
        }
    }

    /**
     * Returns the current timer task
     *
     * @return Returns the RunningTimer
     */
    protected TimerTask getTimerTask() {
        return new RunningTimer();
    }

    /**
     * Parse out time components
     *
     * @param components the components of time, seconds first
     * @return true if all components could be parsed, false otherwise
     */
    private boolean placeComponents(List<String> components) {
        for (int i = 0; i < this.timeComponents.length; i++) {
            try {
                this.timeComponents[i] =
                        Integer.parseInt(components.get(i));
            } catch (IndexOutOfBoundsException e1) {
                this.timeComponents[i] = 0;
            } catch (NumberFormatException e2) {
                this.timeComponents[i] = 0;
                this.cancelTimer();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the current system run time
     *
     * @return String representation of the system run time
     */
    public String getCurrentRuntime() {
        return this.running ?
                String.format("%02d:%02d:%02d", this.timeComponents[HOURS],
                        this.timeComponents[MINUTES], this.timeComponents[SECONDS]) : "--:--:--";
    }

    /**
     * Sets the current system run time
     *
     * @param time the current system run time
     */
    public void setCurrentRuntime(String time) {
        if (time == null) {
            this.cancelTimer();
        } else {
            String[] components = time.split(":");
            // Reversed so index 0 holds seconds, matching SECONDS, MINUTES and HOURS.
            List<String> listComponents = new ArrayList<>(Arrays.asList(components));
            Collections.reverse(listComponents);
            if (!this.placeComponents(listComponents))
                return;
            this.startTimer();
        }
    }

    /**
     * Allow the current run time to be incremented by given number
     *
     * @param secondsIncrement number of seconds to be incremented to the total run time
     */
    public void addSeconds(long secondsIncrement) {
        // Carries into minutes and hours, so 59 seconds plus 1 gives 0 seconds and one more
        // minute. Hours have no upper limit.
        timeComponents[SECONDS] += secondsIncrement;
        while (timeComponents[SECONDS] >= 60) {
            timeComponents[SECONDS] -= 60;
            addMinutes(1);
        }
    }

    private void addMinutes(long minutesIncrement) {
        timeComponents[MINUTES] += minutesIncrement;
        while (timeComponents[MINUTES] >= 60) {
            timeComponents[MINUTES] -= 60;
            timeComponents[HOURS]++;
        }
    }

    protected Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            addSeconds(1);
            listener.onTimeUpdate(getCurrentRuntime());
        }
    };

    public interface TimeUpdateListener {
        void onTimeUpdate(String updatedTime);
    }

    private class RunningTimer extends TimerTask {
        @Override
        public void run() {
            // Posts the tick to the handler so the count and the listener run on its thread rather
            // than the Timer thread.
            CurrentRuntimeModel.this.handler.post(timerTick);
        }
    }
}
