package com.velnoren.sensi.install

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * Utility class for providing a directly testable abstraction for the [QrCodeCameraProviderWrapper]
 * future listener for adding the barcode analyzer use case
 *
 * @param future A future which will provide us with the [QrCodeCameraProviderWrapper] after some
 * time, this future is used for adding the barcode analyzer use case
 */
class QrCodeCameraProviderFutureWrapper(private val future: ListenableFuture<ProcessCameraProvider>) {
    /**
     * Abstraction wrapping [future]'s [addListener] function
     *
     * @param callback Code to be run when the future wraps a [ProcessCameraProvider]
     * @param executor [Executor] used to run [callback]
     */
    fun addListener(
        callback: (QrCodeCameraProviderWrapper) -> Unit,
        executor: Executor
    ) = future.addListener(
        { callback(QrCodeCameraProviderWrapper(future.get())) },
        executor
    )
}
