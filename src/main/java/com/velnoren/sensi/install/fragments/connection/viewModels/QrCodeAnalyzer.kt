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
         * Raw value must be "MT:" followed only by uppercase letters, digits, '-' or '.'. The
         * group may be empty, so "MT:" alone matches.
         */
        val qrCodePattern = Regex("^MT:(([A-Z0-9-.])*)$")

        /**
         * The format used when asking the ML kit to scan for the QR.
         */
        const val DEFAULT_FORMAT = 256

        /**
         * Compared with qrCode.productId; each supported Sensi type accepts exactly one of these.
         */
        const val TOUCH_TWO_PRODUCT_ID = 32769
        const val LITE_PRODUCT_ID = 32770
        const val EVO_PRODUCT_ID = 32771
    }

    /**
     * New subscribers get the latest result replayed. An onError here ends the subject, so later
     * frames emit nothing.
     */
    private val resultSubject = BehaviorSubject.create<ScanResult>()

    /**
     * Only the first result in each 500 ms window passes. Example: results at 0, 200 and 600 ms
     * yield those at 0 and 600.
     */
    val qrCodeResultObservable: Observable<ScanResult> =
        resultSubject.throttleFirst(500, TimeUnit.MILLISECONDS, scheduler).subscribeOn(scheduler)

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        // no point wasting resources by scanning every camera frame if no one is listening
        if (!resultSubject.hasObservers()) {
            // Closing the frame lets CameraX deliver the next one.
            imageProxy.close()
            return
        }

        imageProxy.image?.let { mediaImage ->
            val inputImage = inputImageWrapper.fromMediaImage(mediaImage, imageProxy)

            // The frame is closed only when processing completes, on success or failure, because
            // the scanner reads the image until then.
            qrCodeScanner.process(inputImage)
                .addOnSuccessListener { qrCodes ->
                    if (qrCodes.size > 1) {
                        // More than one code in a frame is reported without checking any of them.
                        resultSubject.onNext(QrCodeMultiple)
                    } else {
                        val qrCode = qrCodes.firstOrNull()
                        // With no code in the frame, nothing is emitted and the frame is still
                        // closed on completion.
                        if (qrCode == null) {
                            return@addOnSuccessListener
                        }

                        // display that this was the incorrect type if it doesn't match, only supports EVO, LITE and TOUCH TWO
                        when (sensiType) {
                            SensiType.LITE -> {
                                // If format and pattern pass, the matching product id yields the
                                // decoded MAC and any other id yields MismatchedProductType.
                                // TOUCH_TWO and EVO follow the same shape with their own ids.
                                if (qrCode.format == DEFAULT_FORMAT && qrCode.rawValue?.matches(qrCodePattern) == true) {
                                    if (qrCode.productId == LITE_PRODUCT_ID) {
                                        resultSubject.onNext(QrCodeValid(bleQrDecoder.getMacFromQRCode(qrCode.displayValue!!)!!))
                                    } else {
                                        resultSubject.onNext(MismatchedProductType)
                                    }
                                } else {
                                    if (qrCode.productId != LITE_PRODUCT_ID) {
                                        resultSubject.onNext(MismatchedProductType)
                                    }
                                    resultSubject.onNext(QrCodeInvalid)
                                }
                            }
                            SensiType.TOUCH_TWO -> {
                                if (qrCode.format == DEFAULT_FORMAT && qrCode.rawValue?.matches(qrCodePattern) == true) {
                                    if (qrCode.productId == TOUCH_TWO_PRODUCT_ID) {
                                        resultSubject.onNext(QrCodeValid(bleQrDecoder.getMacFromQRCode(qrCode.displayValue!!)!!))
                                    } else {
                                        resultSubject.onNext(MismatchedProductType)
                                    }
                                } else {
                                    if (qrCode.productId != TOUCH_TWO_PRODUCT_ID) {
                                        resultSubject.onNext(MismatchedProductType)
                                    }
                                    resultSubject.onNext(QrCodeInvalid)
                                }
                            }
                            SensiType.EVO -> {
                                if (qrCode.format == DEFAULT_FORMAT && qrCode.rawValue?.matches(qrCodePattern) == true) {
                                    if (qrCode.productId == EVO_PRODUCT_ID) {
                                        resultSubject.onNext(QrCodeValid(bleQrDecoder.getMacFromQRCode(qrCode.displayValue!!)!!))
                                    } else {
                                        resultSubject.onNext(MismatchedProductType)
                                    }
                                } else {
                                    if (qrCode.productId != EVO_PRODUCT_ID) {
                                        resultSubject.onNext(MismatchedProductType)
                                    }
                                    resultSubject.onNext(QrCodeInvalid)
                                }
                            }
                            else -> {
                                // A null or any other type errors out, which ends the stream for
                                // every subscriber.
                                resultSubject.onError(UnsupportedSensiType(sensiType))
                            }
                        }
                    }
                }
                .addOnFailureListener { exception ->
                    resultSubject.onError(exception)
                }
                .addOnCompleteListener {
                    imageProxy.close()
                }
        } ?: run {
            Timber.e("QRCodeAnalyzer.analyze: Image in proxy is null")
        }
    }

    /**
     * Carries the offending type in its message; it is sent through onError, not thrown.
     */
    @StabilityInferred(parameters = 0)
    class UnsupportedSensiType(sensiType: SensiType?) :
        Throwable("QrCodeAnalyzer: This sensi type does not support BLE provisioning: $sensiType")
}
