/*
 * Adapts a capture control to CameraX's capture pipeline. Pre-capture work starts on the control
 * with the stored template, and its future is transformed on the stored executor. Post-capture
 * work is exposed as a future backed by a completer callback.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class Camera2CapturePipelineImpl implements CameraCapturePipeline {
    public final CaptureControl cameraControl;

    public final Executor executor;
    public final int template;

    public Camera2CapturePipelineImpl(CaptureControl cameraControl, Executor executor, int template) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        this.template = template;
    }

    @Override // androidx.camera.core.imagecapture.CameraCapturePipeline
    public final ListenableFuture invokePostCapture() {
        // The returned future completes only when the resolver, built with this pipeline, sets or
        // fails the completer that getFuture hands it.
        return CallbackToFutureAdapter.getFuture(new FutureResolver(this, 9));
    }

    @Override // androidx.camera.core.imagecapture.CameraCapturePipeline
    public final ListenableFuture invokePreCapture() {
        Logger.d("Camera2CapturePipeline", "invokePreCapture");
        // The transform runs on the stored executor, not on whatever thread completes the
        // pre-capture future.
        return FutureChain.from(cameraControl.preCapture(template)).transform(new FutureTransform(1), executor);
    }
}
