/*
 * Turns an ImageButton into a control that reports a tap, a held event that repeats while the
 * finger stays down, and a release. The counter timerFires is shared by the click, long-click and
 * touch listeners and by the timer tasks. Zero means no hold is in progress. A positive value
 * marks a hold and also counts the ticks so far. A hold starts in the long-click callback, repeats
 * through chained single-shot timers and then a repeating one, and ends on the click after release
 * or when the finger leaves the button.
 */
package com.velnoren.sensi.environmentalcontrols;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.velnoren.sensi.util.TimerManager;

import java.util.TimerTask;

/**
 *
 * This button has its own special mode where, while it is held down, it keeps reporting held events at a predetermined rate until the button is released.
 *
 */


public class RapidIncreaseButton
{
    /**
     * The slow timer and the fast timer are both started under this one name.
     */
    private static final String TIMER = RapidIncreaseButton.class.getName() + ".TIMER";

    private final ImageButton button;
    private final TimerManager timer;
    private RapidIncreaseButtonListener listener;
    private int timerFires = 0;

    public RapidIncreaseButton(final ImageButton button, final TimerManager timer)
    {
        this.button = button;
        this.timer = timer;

        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The long-click handler returns false, so the view still performs a click when
                // the finger lifts after a long press. This branch is therefore how a release is
                // detected; a zero counter means the press was short.
                if (timerFires == 0) {
                    buttonTapped();
                } else {
                    finishedHolding();
                }
            }
        });

        this.button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                timerFires++;
                buttonHeld();
                startSlowTimer();
                // Returning false keeps the click that follows on release, and that click ends the
                // hold.
                return false;
            }
        });

        // Ends the hold when the finger moves outside the button
        this.button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int action = event.getActionMasked();

                if (action == MotionEvent.ACTION_MOVE) {
                    Rect viewBounds = new Rect(0, 0, view.getWidth(), view.getHeight());
                    // Bounds are in the view's own coordinates, so an x of -3, or one equal to the
                    // width, counts as outside. The counter check stops moves during a plain press
                    // from ending anything.
                    if (timerFires > 0 && !viewBounds.contains((int)event.getX(), (int)event.getY())) {
                        finishedHolding();
                    }
                }
                    // Returning false leaves the view's own click and long-click handling in
                    // place.
                    return false;
                }
        });
    }

    public void setListener(RapidIncreaseButtonListener listener)
    {
        this.listener = listener;
    }

    private void finishedHolding()
    {
        timer.stopTimer();

        buttonReleased();
        timerFires = 0;
    }

    private void buttonTapped()
    {
        if (listener != null) {
            listener.onButtonTapped();
        }
    }

    private void buttonReleased()
    {
        if (listener != null) {
            listener.onButtonReleased();
        }
    }

    private void buttonHeld()
    {
        if (listener != null) {
            listener.onButtonHeld();
        }
    }

    private void startSlowTimer()
    {
        timer.startSingleExecutionTimer(new TimerTask() {
            @Override
            public void run()
            {
                // A tick already posted when the hold ended finds the counter reset and does
                // nothing, so no timer starts again after the release.
                if (timerFires == 0) {
                    return;
                }
                buttonHeld();

                // After a few slow ticks, switch to the fast repeating timer
                timerFires++;
                // The long click leaves the counter at 1, and each 500 ms tick raises it by one:
                // 2, 3, 4, 5, then 6. The fifth slow tick therefore starts the fast timer. That
                // gives one held event at the long click, five more half a second apart, then one
                // every 125 ms.
                if (timerFires < 6) {
                    startSlowTimer();
                } else {
                    startFastTimer();
                }
            }
        }, TIMER, 500);
    }

    private void startFastTimer()
    {
        timer.startRepeatingTimer(new TimerTask() {
            @Override
            public void run()
            {
                if (timerFires == 0) {
                    return;
                }
                buttonHeld();
            }
        }, TIMER, 125);
    }

    public void setEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }

    public enum RapidType
    {
        FINISHED,
        HOLDING,
        HOLDING_FINISHED,
    }

    public interface RapidIncreaseButtonListener
    {
        public void onButtonTapped();
        public void onButtonReleased();
        public void onButtonHeld();
    }
}
