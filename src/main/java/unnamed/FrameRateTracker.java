/*
 * Judges whether frame pacing is steady from frame timestamps. The first two frames fix a baseline
 * interval, and each later interval is compared against it. A 15-slot ring of flags records which
 * recent frames strayed, and jankCount holds how many of those flags are set.
 */
package unnamed;

import java.util.Arrays;

public final class FrameRateTracker {
    public long baselineInterval;
    public long frameCount;
    public long intervalSum;
    public int jankCount;
    public long lastTimestamp;
    public long sampleCount;
    public long startTime;
    public final boolean[] recentJank = new boolean[15];

    public final boolean isStable() {
        // Stable requires more than 15 recorded frames and no flag set in the ring.
        return this.frameCount > 15 && this.jankCount == 0;
    }

    public final void recordFrame(long timestamp) {
        long count = this.frameCount;
        if (count == 0) {
            this.startTime = timestamp;
        } else if (count == 1) {
            long interval = timestamp - this.startTime;
            this.baselineInterval = interval;
            this.intervalSum = interval;
            this.sampleCount = 1L;
        } else {
            long delta = timestamp - this.lastTimestamp;
            int i = (int) (count % 15);
            // Example with a baseline of 16,000,000: a delta of 16,700,000 is within 1,000,000 and
            // counts as good, while 17,500,000 flags the slot. Slot i is frameCount mod 15, so
            // frame 17 reuses frame 2's slot.
            if (Math.abs(delta - this.baselineInterval) <= 1000000) {
                this.sampleCount++;
                this.intervalSum += delta;
                if (this.recentJank[i]) {
                    this.recentJank[i] = false;
                    this.jankCount--;
                }
            } else if (!this.recentJank[i]) {
                this.recentJank[i] = true;
                this.jankCount++;
            }
        }
        this.frameCount++;
        this.lastTimestamp = timestamp;
    }

    /**
     * Baseline, start and last timestamps are left as they are; with frameCount back at 0, the
     * next two frames overwrite them.
     */
    public final void reset() {
        this.frameCount = 0L;
        this.sampleCount = 0L;
        this.intervalSum = 0L;
        this.jankCount = 0;
        Arrays.fill(this.recentJank, false);
    }
}
