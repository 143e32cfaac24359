package com.velnoren.sensi.contractor

import android.util.Log
import com.velnoren.sensi.SensiApplication
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.text.Regex
import kotlin.text.RegexOption
import org.kodein.di.instance
import unnamed.directDI

/**
 * Turns MAC addresses read from barcodes into ScannerState values for the camera screen, and
 * stores the address for the current contractor when a scan matches.
 */
class CameraStateModel(
    private val macAddressBarcodeAnalyser: MacAddressBarcodeAnalyser = SensiApplication.directDI().instance(),
    private val contractorModeRepo: ContractorModeRepo = SensiApplication.directDI().instance(),
    private val scheduler: Scheduler = Schedulers.computation()
) {

    // MAC addresses with the 34:6f:92 prefix, bare or separated by '-' or ':'
    private val macAddressRegex = Regex("^(?:(?=346f92)[a-f0-9]{12}|(?=34-6f-92)[a-f0-9-]{17}|(?=34:6f:92)[a-f0-9:]{17})$", RegexOption.IGNORE_CASE)

    /**
     * Starts false. A read is dropped unless the latest value here is true (set by scanning()).
     */
    private val scanInProgressSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Emits only non-null contractors. Scans that come before the first contractor are dropped by
     * withLatestFrom.
     */
    private val currentContractorStream = contractorModeRepo.getCurrentContractorObservable().filter { it.contractor != null }.map { it.contractor!! }

    /**
     * Each accepted address is handled once for the life of this model. Repeated reads of the same
     * string are filtered out.
     */
    private val macAddressSet = LinkedHashSet<String>()

    private val scannerStateSubject = BehaviorSubject.create<ScannerState>()

    private val scannerStateStream = scannerStateSubject.subscribeOn(scheduler)

    val scannerStateObservable: Observable<ScannerState>
        get() = scannerStateStream

    /**
     * Runs during construction, so every property it uses must be declared above it. Kotlin
     * initializes properties in declaration order, and a later one would still be null here.
     */
    private var disposables = bindScanStream(createMacAddressStream())

    private fun createMacAddressStream(): Observable<ContractorScanResult> = macAddressBarcodeAnalyser.macAddressObservable
        .filter { macAddressRegex.find(it) != null }
        .withLatestFrom(scanInProgressSubject, { data, isScanning -> Pair(data, isScanning) })
        .filter { scanPair -> scanPair.second }
        .map { scanPair -> scanPair.first }
        .withLatestFrom(currentContractorStream, { scannedId, contractor -> ContractorScanResult(scannedId = scannedId, pairedContractor = contractor) })
        .filter { macAddressSet.add(it.scannedId) }
        .doOnNext { publishScannerState(Registering(macAddress = it.scannedId)) }

    private fun bindScanStream(stream: Observable<ContractorScanResult>) = CompositeDisposable().apply {
        // share lets the three subscriptions below run the upstream filter only once. Without it,
        // the first subscription's add would make the set reject the same address for the other
        // two.
        val sharedStream = stream.share()

        // Shared again because two subscriptions use it, so storeDeviceContractor runs once per
        // scan.
        val currentContractorScannedStream = sharedStream.filter { scanResult -> scanResult.pairedContractor != null }.share()
        val unpairedScanStream = sharedStream.filter { scanResult -> scanResult.pairedContractor == null }

        add(
            unpairedScanStream
                .subscribe { publishScannerState(RegistrationError()) }
        )

        add(
            currentContractorScannedStream
                .subscribeOn(scheduler)
                .subscribe(
                    { publishScannerState(Registering(macAddress = it.scannedId)) },
                    { Log.e("CameraStateModel", "Exception in Consumer", it) }
                )
        )

        // An error from storeDeviceContractor ends this subscription. After RegistrationError, later
        // scans are not stored.
        add(
            currentContractorScannedStream
                .flatMapSingle { contractorScanResult ->
                    contractorModeRepo.storeDeviceContractor(contractorScanResult.scannedId).map {
                        // Only whether the store succeeds matters, so its value is discarded.
                        Unit
                    }
                }
                .subscribeOn(scheduler)
                .subscribe(
                    { publishScannerState(RegistrationComplete()) },
                    { throwable: Throwable ->
                        Log.e("CameraStateModel", "Exception in Single", throwable)
                        publishScannerState(RegistrationError())
                    }
                )
        )
    }

    /**
     * Each call starts its own timer and never cancels an earlier one. For example, a state at 0s
     * and another at 3s still return to Ready at 4s.
     */
    private fun publishScannerState(state: ScannerState) {

        // lateinit lets the doFinally lambda refer to the disposable that is assigned after it.
        lateinit var scannerStateResetDisposable: Disposable

        scannerStateSubject.onNext(state)
        // Return to the idle state after four seconds
        scannerStateResetDisposable = Observable.timer(4, TimeUnit.SECONDS, scheduler)
            .subscribeOn(scheduler)
            .doFinally { scannerStateResetDisposable.dispose() }
            .subscribe { scannerStateSubject.onNext(Ready()) }
    }

    fun dispose() = disposables.dispose()

    /**
     * Reads are handled while the camera is bound to the scanner screen.
     */
    fun scanning(inProgress: Boolean) = scanInProgressSubject.onNext(inProgress)

    fun handleIncompatibleDevice() {
        // No reset timer is started, so this state stays until another state is published.
        scannerStateSubject.onNext(IncompatibleDevice())
    }

    fun rotationForBarcodeAnalyser(rotation: Int): MacAddressBarcodeAnalyser {
        macAddressBarcodeAnalyser.rotation =
            when (rotation) {
                // A Surface rotation 0 to 3 becomes degrees; any other value becomes 0. For
                // example, 1 gives 90 and 5 gives 0.
                0, 1, 2, 3 -> rotation * 90
                else -> 0
            }
        return macAddressBarcodeAnalyser
    }
}
