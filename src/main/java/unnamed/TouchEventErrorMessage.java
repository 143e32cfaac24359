/*
 * Builds, on demand, the error text for a touch event that could not be enqueued. The constructor
 * captures the down time, action, action index, pointer ids, event times and coordinates, and
 * invoke formats them into one message.
 */
package unnamed;

import androidx.compose.ui.test.AndroidInputDispatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TouchEventErrorMessage implements Function0 {
    public final int action;
    public final int actionIndex;
    public final long downTime;
    public final List eventTimes;
    public final ArrayList coordinates;
    public final ArrayList pointerIds;

    public TouchEventErrorMessage(long downTime, int action, int actionIndex, ArrayList pointerIds, List eventTimes, ArrayList coordinates) {
        this.downTime = downTime;
        this.action = action;
        this.actionIndex = actionIndex;
        this.pointerIds = pointerIds;
        this.eventTimes = eventTimes;
        this.coordinates = coordinates;
    }

    @Override
    public final Object invoke() {
        int stability = AndroidInputDispatcher.$stable;
        // The lists are formatted when invoke runs rather than at construction, so any later
        // change to them shows in the text.
        return "Can't enqueue touch event (downTime=" + downTime + ", action=" + action + ", actionIndex=" + actionIndex + ", pointerIds=" + pointerIds + ", eventTimes=" + eventTimes + ", coordinates=" + coordinates + ")";
    }
}
