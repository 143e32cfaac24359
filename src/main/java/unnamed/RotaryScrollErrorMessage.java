/*
 * Builds the message for a rotary scroll event that could not be enqueued, only when invoke runs;
 * e.g. eventTime 100 and scrollDelta 2.5 give "Can't enqueue rotary scroll event (eventTime=100,
 * scrollDelta=2.5)".
 */
package unnamed;

import androidx.compose.ui.test.AndroidInputDispatcher;

import kotlin.jvm.functions.Function0;

public final class RotaryScrollErrorMessage implements Function0 {
    public final long eventTime;
    public final float scrollDelta;

    public RotaryScrollErrorMessage(long eventTime, float scrollDelta) {
        this.eventTime = eventTime;
        this.scrollDelta = scrollDelta;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int stable = AndroidInputDispatcher.$stable;
        return "Can't enqueue rotary scroll event (eventTime=" + this.eventTime + ", scrollDelta=" + this.scrollDelta + ")";
    }
}
