/*
 * Subclass of androidx.camera.core.k. It takes images from an ImageReaderProxy with
 * acquireNextImage, and for each image passed to e it attaches a CallbackConsumer with mode 14 to
 * the result of b.
 */
package unnamed;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;

public final class ImageProxyProcessor extends androidx.camera.core.k {
    @Override
    public final ImageProxy a(final ImageReaderProxy imageReaderProxy) {
        return imageReaderProxy.acquireNextImage();
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e(final ImageProxy imageProxy) {
        // The direct executor runs the callback on whichever thread completes the future.
        Futures.addCallback(this.b(imageProxy), new CallbackConsumer(imageProxy, 14), CameraXExecutors.directExecutor());
    }
}
