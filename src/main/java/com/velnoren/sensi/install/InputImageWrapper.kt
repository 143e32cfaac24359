package com.velnoren.sensi.install

import android.annotation.SuppressLint
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

/**
 * Wraps the static InputImage.fromMediaImage call so tests can replace it; the rotation is taken
 * from the proxy's image info.
 */
class InputImageWrapper {
    /**
     * Utility function to convert an [Image] from [ImageProxy] to an [InputImage]
     *
     * @param image Provided by [ImageProxy], this is needed for mlkit to perform barcode scanning
     * @param imageProxy Contains metadata about the image supplied by [image]
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun fromMediaImage(image: Image, imageProxy: ImageProxy): InputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
}
