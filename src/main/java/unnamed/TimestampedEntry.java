/*
 * Groups entries under a timestamp and orders groups by that timestamp.
 */
package unnamed;

import java.util.ArrayList;

public final class TimestampedEntry implements Comparable<TimestampedEntry> {
    public final ArrayList entries = new ArrayList();
    /**
     * Starts at the smallest value but one, so groups without a real time sort first.
     */
    public long timestamp = -9223372036854775807L;

    @Override // java.lang.Comparable
    public final int compareTo(TimestampedEntry other) {
        // Long.compare avoids the overflow that subtracting such extreme values would cause.
        return Long.compare(this.timestamp, other.timestamp);
    }
}
