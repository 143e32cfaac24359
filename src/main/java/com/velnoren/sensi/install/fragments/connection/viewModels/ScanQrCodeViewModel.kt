/*
 * Runs the QR-code step of connecting a thermostat. The back camera's preview and image analysis
 * are bound to a lifecycle, and QrCodeAnalyzer handles the frames on one background thread. A code
 * given as text can be checked instead. Both kinds of result reach observers through one merged
 * stream. Camera work waits on the provider future and runs on the main executor.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.install.QrCodeCameraProviderFutureWrapper
import com.velnoren.sensi.install.fragments.connection.PasscodeValidator
import com.velnoren.sensi.util.ManualPINDecoder
import com.velnoren.sensi.util.ManualPINDecoderInterface
import com.velnoren.sensi.util.MatterCodeFormatter
import com.velnoren.sensi.util.wrappers.FirebaseBinder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.kodein.type.generic
import unnamed.Injector

class ScanQrCodeViewModel(
    context: Context = SensiApplication.applicationInstance,
    emersonThermostat: EmersonThermostat = Injector.direct(SensiApplication.Companion).Instance(generic<EmersonThermostat>(), null),
    private val qrCodeAnalyzer: QrCodeAnalyzer = QrCodeAnalyzer(emersonThermostat.sensiType),
    private val pinDecoder: ManualPINDecoderInterface = ManualPINDecoder(),
    private val passcodeValidator: PasscodeValidator = PasscodeValidator(),
    private val listenableFutureWrapper: QrCodeCameraProviderFutureWrapper =
        QrCodeCameraProviderFutureWrapper(ProcessCameraProvider.getInstance(context)),
    private val firebaseBinder: FirebaseBinder = Injector.direct(SensiApplication.Companion).Instance(generic<FirebaseBinder>(), null),
    private val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
) : ViewModel() {
    /**
     * Carries the outcomes of validateSecurityPin. Being a BehaviorSubject, it replays the latest
     * one to each new subscriber of the merged stream.
     */
    private val resultSubject = BehaviorSubject.create<ScanResult>()
    private val matterCodeFormatter = MatterCodeFormatter()
    /**
     * Default executor for frame analysis, so frames are handled one at a time. It is shut down in
     * onCleared and takes no new tasks after that.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Items from both sources are forwarded as they arrive. An error from either source ends the
     * merged stream for that subscriber.
     */
    val qrCodeResultObservable = Observable.merge(resultSubject, qrCodeAnalyzer.qrCodeResultObservable)

    /**
     * The builders and the executor are parameters so they can be replaced. By default, analysis
     * runs on analysisExecutor.
     */
    fun startCamera(
        lifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider,
        cameraSelectorBuilder: CameraSelector.Builder = CameraSelector.Builder(),
        previewBuilder: Preview.Builder = Preview.Builder(),
        analysisBuilder: ImageAnalysis.Builder = ImageAnalysis.Builder(),
        executor: Executor = analysisExecutor
    ) =
        listenableFutureWrapper
            .addListener({
                             // The camera provider is read only inside this listener, once the
                             // provider future has completed. The listener runs on the main
                             // executor.
                             // Unbinding first makes a repeated start replace the earlier use
                             // cases rather than add to them. KEEP_ONLY_LATEST drops frames that
                             // arrive while the analyzer is still busy, so analysis never builds a
                             // backlog.
                             it.unbindAll()
                             it.createUseCasesAndBindToLifecycle(
                                 lifecycleOwner,
                                 cameraSelectorBuilder.requireLensFacing(CameraSelector.LENS_FACING_BACK),
                                 analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST),
                                 previewBuilder, executor, qrCodeAnalyzer, surfaceProvider
                             )
                         }, mainExecutor)

    /**
     * Unbinds every use case from the provider once the provider is ready. A later startCamera
     * binds again.
     */
    fun stopCamera() =
        listenableFutureWrapper.addListener(
            {
                it.unbindAll()
            }, mainExecutor)

    /**
     * Each call emits exactly one result. The length check applies to the string after formatting
     * is removed, so a code left with 20 characters fails before decoding, however long the typed
     * text was.
     */
    fun validateSecurityPin(pin: String) {
        // Codes shorter than 21 digits are rejected
        val code = matterCodeFormatter.removeMatterCodeFormatting(pin)
            .takeIf { it.length >= 21 }
        if(code != null) {
            // takeIf turns a value the validator rejects into null, which leads to the error
            // branch.
            val pinCodeInt = pinDecoder.decode(code).takeIf { passcodeValidator.isPasscodeValid(it) }
            if (pinCodeInt != null) {
                resultSubject.onNext(SecurityPinCode(pinCodeInt))
            } else {
                resultSubject.onNext(ErrorOccurred(InvalidSecurityPin))
            }
        }
        else {
            // This is the same error as a rejected passcode, so observers cannot tell a too-short
            // code from an invalid one.
            resultSubject.onNext(ErrorOccurred(InvalidSecurityPin))
        }
    }

    /**
     * Only the analysis thread is released here. Bound camera use cases stay bound until
     * stopCamera runs or the lifecycle owner is destroyed.
     */
    override fun onCleared() {
        analysisExecutor.shutdown()
        super.onCleared()
    }
}
