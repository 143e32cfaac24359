package com.velnoren.sensi.install

import android.annotation.SuppressLint
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.velnoren.sensi.install.fragments.connection.viewModels.QrCodeAnalyzer
import java.util.concurrent.Executor

/**
 * Utility class for providing a directly testable abstraction for the [ProcessCameraProvider]
 * [bindToLifecycle] function for adding the barcode analyzer use case
 *
 * @param cameraProvider Used for adding the [imageAnalysis] use case to the
 * [lifecycleOwner]'s lifecycle
 */
class QrCodeCameraProviderWrapper(private val cameraProvider: ProcessCameraProvider) {
    /**
     * Abstraction wrapping [cameraProvider]'s [bindToLifecycle] function
     *
     * @param lifecycleOwner Lifecycle we'll add [imageAnalysis] to
     * @param cameraSelectorBuilder Used to build a camera selector that'll be used for the [imageAnalysis]
     * @param imageAnalysisBuilder Used to build the image analysis use case that will be added to [lifecycleOwner]
     * @param previewBuilder Used to build the preview use case for displaying the barcode screen
     * @param analysisExecutor [Executor] used to perform the image analysis operation
     * @param qrCodeAnalyzer [ImageAnalysis.Analyzer] used to read barcodes from the screen
     * @param surfaceProvider Surface used for rendering the image to the screen
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun createUseCasesAndBindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelectorBuilder: CameraSelector.Builder,
        imageAnalysisBuilder: ImageAnalysis.Builder,
        previewBuilder: Preview.Builder,
        analysisExecutor: Executor,
        qrCodeAnalyzer: QrCodeAnalyzer,
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // The analyzer is attached before binding, so frames delivered once the camera starts
        // already go to qrCodeAnalyzer on analysisExecutor.
        val imageAnalysis = imageAnalysisBuilder.build().also { it.setAnalyzer(analysisExecutor, qrCodeAnalyzer) }
        val preview = previewBuilder.build()
        // Binding both use cases in one call ties them to the same camera and to lifecycleOwner;
        // CameraX stops them when that lifecycle is destroyed.
        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelectorBuilder.build(), imageAnalysis, preview)
        // The preview has nowhere to draw until a surface provider is set.
        preview.setSurfaceProvider(surfaceProvider)
    }

    /**
     * Wrapper for unbinding use cases from the [CameraProvider], this is called when
     * leaving screens where use cases were used for image analysis.
     */
    fun unbindAll() = cameraProvider.unbindAll()
}
