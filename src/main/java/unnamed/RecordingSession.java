/*
 * Holds the state of one recording attempt. The Recorder, SurfaceRequest, Timebase and index are
 * fixed at construction. A timeout future, a stopped flag and a retry counter start as null, false
 * and zero, and other code can change them.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;

import java.util.concurrent.ScheduledFuture;

public final class RecordingSession {
    public final Recorder recorder;
    public final int index;
    public ScheduledFuture<?> timeoutFuture = null;
    public boolean stopped = false;
    public int retryCount = 0;
    public final SurfaceRequest surfaceRequest;
    public final Timebase timebase;

    public RecordingSession(Recorder recorder, SurfaceRequest surfaceRequest, Timebase timebase, int i) {
        this.recorder = recorder;
        this.surfaceRequest = surfaceRequest;
        this.timebase = timebase;
        this.index = i;
    }
}
