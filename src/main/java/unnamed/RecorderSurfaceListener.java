/*
 * Passes each Surface update from a video encoder's surface input to the captured Recorder by
 * calling its u method with that surface.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.video.Recorder;
import androidx.camera.video.internal.encoder.Encoder;

public final class RecorderSurfaceListener implements Encoder.SurfaceInput.OnSurfaceUpdateListener {

    public final Recorder recorder;

    public RecorderSurfaceListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onSurfaceUpdate(Surface surface) {
        recorder.u(surface);
    }
}
