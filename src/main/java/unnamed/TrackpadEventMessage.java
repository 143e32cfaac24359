/*
 * Builds the error message for a trackpad event that could not be enqueued, listing down time,
 * event time, action, coordinate, both deltas and meta state. The values are stored at
 * construction, and the string is formatted only when invoke is called.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.test.AndroidInputDispatcher;

import kotlin.jvm.functions.Function0;

public final class TrackpadEventMessage implements Function0 {
    public final long accumulatedDelta;
    public final int action;
    public final long coordinate;
    public final long delta;
    public final long downTime;
    public final long eventTime;
    public final int metaState;

    public TrackpadEventMessage(long downTime, long eventTime, int action, long coordinate, long delta, long accumulatedDelta, int metaState) {
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.action = action;
        this.coordinate = coordinate;
        this.delta = delta;
        this.accumulatedDelta = accumulatedDelta;
        this.metaState = metaState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = AndroidInputDispatcher.$stable;
        // SharedUtils.startBuilder seeds the builder from downTime and the two literals; eventTime
        // is appended right after.
        StringBuilder builder = SharedUtils.startBuilder(this.downTime, "Can't enqueue trackpad event (downTime=", ", eventTime=");
        builder.append(this.eventTime);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", coordinate=");
        // Offsets are packed longs, so toString_impl prints them as coordinates rather than as the
        // raw long.
        builder.append((Object) Offset.toString_impl(this.coordinate));
        builder.append(", delta=");
        // appendOffset gets the delta and the next label, so the following line appends only the
        // accumulated value.
        StringBuilderHelper.appendOffset(this.delta, ", accumulatedDelta=", builder);
        builder.append((Object) Offset.toString_impl(this.accumulatedDelta));
        builder.append(", metaState=");
        builder.append(this.metaState);
        builder.append(')');
        return builder.toString();
    }
}
