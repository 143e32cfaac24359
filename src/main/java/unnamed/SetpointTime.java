/*
 * Splits a 24-hour H:MM string into a 12-hour hour, a minute index and a period. For example,
 * 14:30 gives hour 2, period 1, and the index of 30 in DailySetpointModel.MINUTES.
 */
package unnamed;

import com.velnoren.sensi.util.DailySetpointModel;

import java.util.Arrays;

public final class SetpointTime {
    public final Integer hour;
    public final Integer minuteIndex;
    public final Integer period;

    public SetpointTime(String time) {
        String[] splitTime = time.split(":");
        // A string without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric hour
        // throws NumberFormatException.
        hour = Integer.parseInt(splitTime[0]) % 12;
        String minuteText = splitTime[1];
        // indexOf gives -1 when the minute text is not in MINUTES.
        minuteIndex = Arrays.asList(DailySetpointModel.MINUTES).indexOf(minuteText);
        period = Integer.parseInt(splitTime[0]) / 12;
    }
}
