/*
 * Turns camera frames into MAC address strings read from barcodes. CameraX calls analyze for each
 * frame. While someone subscribes, the frame is copied into one NV21 array and scanned by ML Kit,
 * and each raw value is pushed into the subject. macAddressObservable passes on only MAC-shaped
 * values. Set rotation before frames arrive.
 */
package com.velnoren.sensi.contractor

import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class MacAddressBarcodeAnalyser(
    private val detector: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(barcodeFormats).build()
    ),
    private val barcodeSubject: BehaviorSubject<String> = BehaviorSubject.create(),
    scheduler: Scheduler = Schedulers.computation()
) : ImageAnalysis.Analyzer {

    /**
     * Degrees passed to InputImage for each frame; callers update it to match the camera.
     */
    var rotation: Int = 0

    val macAddressObservable: Observable<String> =
        barcodeSubject
            .subscribeOn(scheduler)
            .filter { it.matches(macAddressPattern) }

    /**
     * Kotlin's matches needs the whole string to fit one branch: 17 hex-or-colon characters, 12
     * hex, or 17 hex-or-dash; e.g. AABBCCDDEEFF fits the second.
     */
    private val macAddressPattern =
        "^[a-fA-F0-9:]{17}|[a-fA-F0-9]{12}|[a-fA-F0-9-]{17}\$".toRegex()

    private val lock = Any()
    override fun analyze(imageProxy: ImageProxy) {
        // With no subscriber the frame is closed unread, so CameraX can deliver the next one
        // without decoding work.
        if (!barcodeSubject.hasObservers()) {
            imageProxy.close()
            return
        }

        try {
            synchronized(lock) {
                val yBuffer = imageProxy.planes[0].buffer
                val uBuffer = imageProxy.planes[1].buffer
                val vBuffer = imageProxy.planes[2].buffer
                val ySize = yBuffer.remaining()
                val uSize = uBuffer.remaining()
                val vSize = vBuffer.remaining()

                val nv21 = ByteArray(ySize + uSize + vSize)

                // Copy the three planes one after another into a single NV21 buffer
                yBuffer[nv21, 0, ySize]
                uBuffer[nv21, ySize, uSize]
                vBuffer[nv21, ySize + uSize, vSize]

                val image = InputImage.fromByteArray(
                    nv21,
                    imageProxy.width,
                    imageProxy.height,
                    rotation,
                    ImageFormat.NV21
                )

                detector.process(image)
                    .addOnSuccessListener { barcodes ->
                        barcodes
                            .forEach { barcode ->
                                barcode.rawValue?.let { barcodeSubject.onNext(it) }
                            }
                    }
                    .addOnFailureListener {
                    }
                // Closed as soon as scanning starts, not when it finishes, because the detector
                // works on the copied array.
                imageProxy.close()
            }
        } catch (ie: InterruptedException) {
            Timber.e(ie, "detector.InterruptedException")
        }

    }

    companion object {
        const val barcodeFormats = 0
    }

}
