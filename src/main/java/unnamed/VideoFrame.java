/*
 * Holds a frame's index and timestamp, both fixed at construction, along with a bitmap that can be
 * set later.
 */
package unnamed;

import android.graphics.Bitmap;

public final class VideoFrame {
    public Bitmap bitmap;
    public final int index;
    public final long timestamp;

    public VideoFrame(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
