/*
 * Wraps a CameraX instance as a function that ignores its argument and returns the initialization
 * future.
 */
package unnamed

import androidx.camera.core.CameraX

import com.google.common.util.concurrent.ListenableFuture

class CameraInitializeLambda (private val cameraX: CameraX) : Function1<Void?, ListenableFuture<Void>> {
    override fun invoke(p1: Void?): ListenableFuture<Void> {
        return cameraX.initializeFuture
    }
}
