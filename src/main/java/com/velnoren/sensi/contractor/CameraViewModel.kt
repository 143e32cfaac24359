/*
 * Runs the CameraX back camera for the scanner. addCamera binds a preview and an image analyser
 * whose analyser comes from CameraStateModel, and the model's scanner states are exposed here. All
 * binding and unbinding runs as listeners on the camera provider future, on the main executor, so
 * it waits until the provider is ready. The Camera handle kept from binding backs the torch, tap
 * focus and zoom calls, which do nothing until a camera has been bound. onCleared disposes the
 * state model first, then unbinds and finishes clearing once the provider is ready.
 */
package com.velnoren.sensi.contractor

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.SensiApplication
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import org.kodein.di.instance
import unnamed.directDI

class CameraViewModel(
    context: Context = SensiApplication.applicationInstance,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = SensiApplication.directDI.instance(),
    private val mainExecutor: Executor = ContextCompat.getMainExecutor(context),
    private val cameraStateModel: CameraStateModel = SensiApplication.directDI.instance(),
    private val analyticsWrapper: IAnalyticsWrapper = SensiApplication.directDI.instance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * subscribeOn moves the subscription to the given scheduler, which is the computation
     * scheduler by default.
     */
    val scannerStateObservable: Observable<ScannerState> =
        cameraStateModel.scannerStateObservable.subscribeOn(scheduler)

    /**
     * Set only inside addCamera's listener, so it stays null until the provider has finished
     * binding.
     */
    private var camera: Camera? = null
    private var preview: Preview? = null

    public override fun onCleared() {
        cameraStateModel.dispose()

        // The camera is unbound on the main executor before the model is cleared
        cameraProviderFuture.addListener(
            { unbindAllAndClear() },
            mainExecutor
        )
    }

    /**
     * super.onCleared runs inside the listener, so the base class clears only after unbindAll.
     * get() does not block here because the future is complete by the time the listener fires.
     */
    private fun unbindAllAndClear() {
        cameraProviderFuture.get().unbindAll()

        super.onCleared()
    }

    fun addCamera(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Reads are handled while the scanner shows the camera.
        cameraStateModel.scanning(true)
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                val cameraPreview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                preview = cameraPreview
                // Frames go to the barcode analyser, turned by the display's rotation.
                val analysis = ImageAnalysis.Builder().build().also {
                    // Rotation 0 is used while the preview view has no display, for example before
                    // it is attached.
                    it.setAnalyzer(mainExecutor, cameraStateModel.rotationForBarcodeAnalyser(previewView.display?.rotation ?: 0))
                }
                // Unbinding first means that calling addCamera again replaces the earlier use
                // cases instead of adding more beside them.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, cameraPreview, analysis)
            }, mainExecutor
        )
    }
    fun removeCamera() {
        // Read handling stops at once, while the unbind itself waits for the provider to be ready.
        cameraStateModel.scanning(false)
        cameraProviderFuture.addListener(
            { cameraProviderFuture.get().unbindAll() },
            mainExecutor
        )
    }

    fun toggleTorch(enabled: Boolean) {
        camera?.cameraControl?.enableTorch(enabled)
    }

    fun focusOnPoint(previewSize: Size, touchPoint: TouchPoint): Boolean {
        // The touch coordinates must be in the same units as previewSize, because the factory
        // normalises the point against that width and height.
        val factory = SurfaceOrientedMeteringPointFactory(previewSize.width, previewSize.height)
        val mp = factory.createPoint(touchPoint.x, touchPoint.y)

        val action = FocusMeteringAction.Builder(mp)
            .build()
        // Returns true when a bound camera accepted the request, not when focusing succeeded.
        // Returns false when no camera is bound.
        return camera?.cameraControl?.startFocusAndMetering(action) != null
    }

    fun setZoomRatio(zoom: Int) {
        // Nothing happens when no camera is bound or when the ZoomState LiveData has no value yet.
        camera?.cameraInfo?.zoomState?.value?.run {
            camera?.cameraControl?.let {
                // Maps zoom linearly onto the camera's ratio range. For example, with min 1 and
                // max 5 the step is 0.04, so zoom 50 gives 1 + 2 = 3.
                val ratio = (maxZoomRatio - minZoomRatio) / 100
                val zoomRatio = ratio * zoom
                val newRatio = minZoomRatio + zoomRatio
                it.setZoomRatio(newRatio)
            }
        }
    }

    /**
     * Height is declared first, so positional construction must pass height and then width.
     */
    data class Size(val height: Float, val width: Float)

    data class TouchPoint(val x: Float, val y: Float)
}
