/*
 * A seek map built from parallel arrays of times and byte positions, which must be equally long
 * and ascending. It answers time-to-position and position-to-time lookups with a floor binary
 * search. Duration, data end position and average bitrate are returned exactly as given, and the
 * map always reports itself as seekable.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SeekTable implements BitrateSeekMap {
    public final int averageBitrate;
    public final long dataEndPosition;
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public SeekTable(long[] timesUs, long[] positions, long durationUs, long dataEndPosition, int averageBitrate) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        this.averageBitrate = averageBitrate;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        // The floor search returns the last entry at or before timeUs, clamped into the array, so
        // a time before the first entry uses index 0; the table needs at least one entry. For
        // example, with times {0, 1000000, 2000000} and timeUs 1500000, index is 1 and the point
        // at 2000000 is added as the second point. At 2500000, only the last point is returned.
        int index = Util.binarySearchFloor(times, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(times[index], this.positions[index]);
        return (seekPoint.timeUs >= timeUs || index == times.length + (-1)) ? new SeekMap.SeekPoints(seekPoint) : new SeekMap.SeekPoints(seekPoint, new SeekPoint(times[index + 1], this.positions[index + 1]));
    }

    @Override
    public final long getTimeUs(long position) {
        // Finds the last position at or before the given byte offset and returns the time stored
        // next to it. Offsets before the first position map to the first time.
        return this.timesUs[Util.binarySearchFloor(this.positions, position, true, true)];
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
