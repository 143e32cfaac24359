/*
 * Does one of three jobs for an AndroidInputDispatcher, chosen by kind. Kinds 0 and 1 return the
 * view's scaled vertical or horizontal scroll factor, read from the view's own context. Any other
 * kind flushes the events in the list o: it moves the test main clock to each event's time,
 * dispatches the event through m, and ends by running the test owner's current work.
 */
package unnamed;

import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.compose.ui.test.AndroidInputDispatcher;
import androidx.core.view.ViewConfigurationCompat;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputDispatcherCallable implements Function0 {
    public final int kind;
    public final AndroidInputDispatcher dispatcher;

    public InputDispatcherCallable(AndroidInputDispatcher androidInputDispatcher, int n) {
        this.kind = n;
        this.dispatcher = androidInputDispatcher;
    }

    @Override
    public final Object invoke() {
        AndroidInputDispatcher androidInputDispatcher = this.dispatcher;
        switch (this.kind) {
            case 0: {
                Context context = androidInputDispatcher.l.getView().getContext();
                return ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context);
            }
            case 1: {
                Context context = androidInputDispatcher.l.getView().getContext();
                return ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(context), context);
            }
            default: {
                ArrayList arrayList;
                // The list is copied and cleared under the lock on n. Dispatch runs after the lock
                // is released, so the lock is not held while events are handled.
                synchronized (androidInputDispatcher.n) {
                    if (androidInputDispatcher.p) {
                        throw new IllegalStateException("Can't flush events, AndroidInputDispatcher has already been disposed");
                    }
                    arrayList = new ArrayList();
                    arrayList.addAll(androidInputDispatcher.o);
                    androidInputDispatcher.o.clear();
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    InputEvent event = (InputEvent)arrayList.get(i);
                    // Advance the main clock up to the event's time before dispatching it.
                    long l = event.getEventTime() - androidInputDispatcher.q;
                    // Only forward gaps move the clock. With q at 100 and an event at 116, it
                    // advances 16 ms; an earlier event gives a negative gap and no advance. true
                    // tells the clock to ignore frame duration.
                    if (l > 0L) {
                        androidInputDispatcher.k.getTestOwner$ui_test().getMainClock().advanceTimeBy(l, true);
                    }
                    // q is set even when the event is older, so each gap is measured from the
                    // previous event.
                    androidInputDispatcher.q = event.getEventTime();
                    try {
                        androidInputDispatcher.m.invoke(event);
                    }
                    finally {
                        // Only MotionEvents are recycled, and the finally block recycles them even
                        // when dispatch throws.
                        MotionEvent motionEvent = event instanceof MotionEvent ? (MotionEvent)event : null;
                        if (motionEvent != null) {
                            motionEvent.recycle();
                        }
                    }
                }
                // Runs after the loop, even when there were no events.
                androidInputDispatcher.k.getTestOwner$ui_test().runCurrent();
                return Unit.INSTANCE;
            }
        }
    }
}
