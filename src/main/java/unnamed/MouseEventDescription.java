/*
 * Builds the error message for a mouse event that could not be enqueued. As a Function0 it
 * assembles the text only when invoke is called. The fields hold the event's down and event times,
 * its coordinate, meta and button state and a delta, and the message lists them in that order with
 * a fixed action value of 8 and axis -1.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.test.AndroidInputDispatcher;

import kotlin.jvm.functions.Function0;

public final class MouseEventDescription implements Function0 {
    public final long coordinate;
    public final long delta;
    public final long downTime;
    public final long eventTime;
    public final int metaState;
    public final int buttonState;

    /**
     * coordinate and delta are packed Offset values stored as long.
     */
    public MouseEventDescription(long downTime, long eventTime, long coordinate, int metaState, int buttonState, long delta) {
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.coordinate = coordinate;
        this.metaState = metaState;
        this.buttonState = buttonState;
        this.delta = delta;
    }

    @Override
    public final Object invoke() {
        int i = AndroidInputDispatcher.$stable;
        StringBuilder builder = SharedUtils.buildLongString(this.downTime, "Can't enqueue mouse event (downTime=", ", eventTime=");
        builder.append(this.eventTime);
        builder.append(", action=");
        builder.append(8);
        builder.append(", coordinate=");
        // Offset.toString_impl turns the packed long into readable offset text instead of printing
        // its raw bits.
        builder.append(Offset.toString_impl(this.coordinate));
        builder.append(", metaState=");
        SharedUtils.appendLabeledInts(builder, this.metaState, ", buttonState=", this.buttonState, ", axis=-1, delta=");
        builder.append(Offset.toString_impl(this.delta));
        builder.append(')');
        return builder.toString();
    }
}
