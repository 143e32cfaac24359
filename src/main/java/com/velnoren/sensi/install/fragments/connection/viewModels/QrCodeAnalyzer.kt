/*
 * Scans CameraX frames for a single QR code with ML Kit and publishes the outcome as a ScanResult.
 * Each frame goes from analyze to the scanner. The scanner's success listener checks the code
 * count, pattern, decoding and product ID, then emits BleQrCode or an ErrorOccurred alert, and the
 * complete listener closes the frame. Frames are skipped until qrCodeResultObservable has a
 * subscriber. A scanner failure or an unsupported sensiType ends the stream with onError.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.install.InputImageWrapper
import com.velnoren.sensi.util.BleQrDecoder
import com.velnoren.sensi.util.BleQrDecoderInterface
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * This class takes care of reading the data that is inside a QR code.
 */
@StabilityInferred(parameters = 0)
class QrCodeAnalyzer(
    private val sensiType: SensiType?,
    private val bleQrDecoder: BleQrDecoderInterface = BleQrDecoder(),
    private val inputImageWrapper: InputImageWrapper = InputImageWrapper(),
    private val qrCodeScanner: BarcodeScanner =
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(DEFAULT_FORMAT).build()),
    scheduler: Scheduler = Schedulers.computation()
) : ImageAnalysis.Analyzer {

    companion object {
        /**
         * Matches only MT: followed by capitals, digits, hyphens or dots, and group 1 is the
         * payload. For example, "MT:AB-1.2" yields "AB-1.2", while any lowercase letter makes the
         * match fail.
         */
        val qrCodePattern = Regex("^MT:(([A-Z0-9-.])*)$")

        /**
         * The format used when asking the ML kit to scan for the QR.
         */
        const val DEFAULT_FORMAT = 256

        const val TOUCH_TWO_PRODUCT_ID = 32769
        const val LITE_PRODUCT_ID = 32770
        const val EVO_PRODUCT_ID = 32771
    }

    /**
     * A BehaviorSubject replays its latest ScanResult to each new subscriber.
     */
    private val resultSubject = BehaviorSubject.create<ScanResult>()

    /**
     * throttleFirst keeps only the first result of each 500 ms window, timed on scheduler. Results
     * at 0, 200 and 600 ms yield the ones at 0 and 600.
     */
    val qrCodeResultObservable: Observable<ScanResult> =
        resultSubject.throttleFirst(500, TimeUnit.MILLISECONDS, scheduler).subscribeOn(scheduler)

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        // no point wasting resources by scanning every camera frame if no one is listening
        if (!resultSubject.hasObservers()) {
            // CameraX delivers no further frames to the analyzer until this proxy is closed.
            imageProxy.close()
            return
        }

        imageProxy.image?.let { mediaImage ->
            val inputImage = inputImageWrapper.fromMediaImage(mediaImage, imageProxy)

            // Processing is asynchronous, so the proxy stays open until the complete listener
            // closes it.
            qrCodeScanner.process(inputImage)
                .addOnSuccessListener { qrCodes ->
                    // With no code in the frame, nothing is emitted; more than one is reported
                    // without checking any of them.
                    if (qrCodes.isEmpty()) return@addOnSuccessListener
                    val qrCode = qrCodes.singleOrNull() ?: return@addOnSuccessListener resultSubject.onNext(ErrorOccurred(QrCodeMultiple))
                    // A missing or empty raw value is dropped without any emission.
                    val raw = qrCode.rawValue?.takeIf { it.isNotEmpty() } ?: return@addOnSuccessListener
                    val match = qrCodePattern.matchEntire(raw)?.takeIf { it.groupValues.size > 1 }
                        ?: return@addOnSuccessListener resultSubject.onNext(ErrorOccurred(QrCodeInvalid))
                    // A payload that the decoder cannot read counts as an invalid code.
                    val decoded = bleQrDecoder.decode(match.groupValues[1])
                        ?: return@addOnSuccessListener resultSubject.onNext(ErrorOccurred(QrCodeInvalid))
                    // display that this was the incorrect type if it doesn't match, only supports EVO, LITE and TOUCH TWO
                    val expectedProductId = when (sensiType) {
                        // A null or unlisted sensiType goes to else, which terminates the subject
                        // through onError instead of emitting an alert.
                        SensiType.TOUCH_TWO -> TOUCH_TWO_PRODUCT_ID
                        SensiType.LITE -> LITE_PRODUCT_ID
                        SensiType.EVO -> EVO_PRODUCT_ID
                        else -> return@addOnSuccessListener resultSubject.onError(UnsupportedSensiType(sensiType))
                    }
                    // For LITE the expected ID is 32770. A decoded 32770 emits BleQrCode, while
                    // 32771 emits ErrorOccurred(MismatchedProductType).
                    resultSubject.onNext(
                        if (expectedProductId == decoded.productId) BleQrCode(decoded.passcode, decoded.macAddress)
                        else ErrorOccurred(MismatchedProductType)
                    )
                }
                .addOnFailureListener { exception ->
                    resultSubject.onError(exception)
                }
                .addOnCompleteListener {
                    // Runs after both success and failure, so every scanned frame is closed.
                    imageProxy.close()
                }
        } ?: run {
            Timber.e("QRCodeAnalyzer.analyze: Image in proxy is null")
            imageProxy.close()
        }
    }

    /**
     * Passed to onError when sensiType is null or is not TOUCH_TWO, LITE or EVO.
     */
    @StabilityInferred(parameters = 0)
    class UnsupportedSensiType(sensiType: SensiType?) :
        Throwable("QrCodeAnalyzer: This sensi type does not support BLE provisioning: $sensiType")
}
