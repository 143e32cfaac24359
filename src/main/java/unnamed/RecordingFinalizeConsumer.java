/*
 * Wraps a video record event consumer so that a Finalize event also detaches the recording tied to
 * this consumer from the CameraController, after which the event is passed on. The detach changes
 * the controller's fields, so off the main thread it goes to the executor instead of running
 * inline.
 */
package unnamed;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.CameraController;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class RecordingFinalizeConsumer implements Consumer {
    public final CameraController cameraController;
    public final Consumer consumer;
    public final Executor executor;

    public RecordingFinalizeConsumer(CameraController cameraController, Executor executor, Consumer consumer) {
        this.cameraController = cameraController;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        VideoRecordEvent videoRecordEvent = (VideoRecordEvent) obj;
        if (videoRecordEvent instanceof VideoRecordEvent.Finalize) {
            if (!Threads.isMainThread()) {
                // Off the main thread the cleanup is given to the executor as a
                // RecordingFinalizeTask holding this consumer.
                this.executor.execute(new RecordingFinalizeTask(this, 13));
            } else {
                CameraController cameraController = this.cameraController;
                // Removing the entry keyed by this consumer returns its recording, and the
                // controller's other field is cleared only if it holds that same recording.
                Recording r = (Recording) cameraController.r.remove(this);
                if (r != null && cameraController.q == r) {
                    cameraController.q = null;
                }
            }
        }
        // Every event, Finalize or not, reaches the wrapped consumer; on the main-thread path the
        // cleanup has already happened by then.
        this.consumer.accept(videoRecordEvent);
    }
}
