/*
 * Timer job that clears the listener's ready flag, so a first tap expires when no second tap
 * follows in time.
 */
package com.velnoren.sensi.util;

import java.util.TimerTask;

public final class DoubleTapResetTask extends TimerTask {
    public final DoubleTapTouchListener listener;
    public DoubleTapResetTask(DoubleTapTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.ready = false;
    }
}
