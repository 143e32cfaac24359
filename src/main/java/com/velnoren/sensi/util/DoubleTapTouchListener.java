/*
 * Passes a click to the delegate only when two clicks land within 300 ms. The first click arms
 * ready and schedules a reset task, and a second click while armed forwards the click and disarms.
 */
package com.velnoren.sensi.util;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class DoubleTapTouchListener implements View.OnClickListener {
    /**
     * Volatile because the Timer thread clears this flag while clicks read it.
     */
    protected volatile boolean ready = false;
    protected Timer timer;
    public final View.OnClickListener delegate;

    public DoubleTapTouchListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public Timer getTimer(){
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    public TimerTask getTimerTask(){
        return new DoubleTapResetTask(this);
    }

    @Override
    public void onClick(View v) {
        if(ready) {
            delegate.onClick(v);
            ready = false;
        } else {
            ready = true;
            getTimer().schedule(getTimerTask(), 300);
        }
    }
}
