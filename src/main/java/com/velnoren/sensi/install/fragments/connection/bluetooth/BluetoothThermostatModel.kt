/*
 * Runs the installer's Bluetooth steps against one thermostat. Every public operation first calls
 * scanAndConnect to get a connection wrapper. It then hands that wrapper to one of the service
 * objects for HVAC config, Wi-Fi scanning, Wi-Fi credentials or device info. scanAndConnect reuses
 * the cached bleConnectionWrapper while the stored deviceAddress still reports CONNECTED.
 * Otherwise it scans for the advertised name that matches thermostat.sensiType and the QR-code
 * MAC, connects, and stores both the address and the wrapper. Those two fields are the mutable
 * state, and they are written from inside the Rx chains. Timeouts and delays run on the injected
 * scheduler.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import com.common.IAnalyticsWrapper
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.DeviceInfoService
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.HvacConfigService
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkConfigurationService
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkScanService
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BluetoothThermostatModel(
    private val bleClient: RxBleClient = SensiApplication.di.direct.instance(),
    private val thermostat: EmersonThermostat = SensiApplication.di.direct.instance(),
    private val qrCodeScanResult: QrCodeScanResult = SensiApplication.di.direct.instance(),
    private val bluetoothScanModel: BluetoothDeviceScanModel =
        BluetoothDeviceScanModel(bleClient, SensiApplication.di.direct.instance<IAnalyticsWrapper>()),
    private val networkScanService: NetworkScanService = NetworkScanService(),
    private val hvacConfigService: HvacConfigService = HvacConfigService(),
    private val networkConfigService: NetworkConfigurationService =
        NetworkConfigurationService(SensiApplication.di.direct.instance<ThermostatOnlineService>()),
    private val deviceInfoService: DeviceInfoService = DeviceInfoService(),
    private val scheduler: Scheduler = Schedulers.computation()
) : BluetoothInterface {

    // set once a scanned device has been connected
    private var bleConnectionWrapper: RxBleConnectionWrapper? = null
    /**
     * MAC of the device first connected to. After it is set, a scan that finds a different address
     * fails instead of switching to that device.
     */
    private var deviceAddress: String? = null

    init {
        Timber.d("BluetoothThermostatModel.init...")
        // RxBleClient.updateLogOptions is a static call, so this verbose logging applies to every
        // client in the process, not just this instance. The output is routed to Timber, and
        // attribute values are kept out of the log.
        RxBleClient.updateLogOptions(
            LogOptions.Builder()
                .setLogLevel(LogConstants.VERBOSE)
                .setUuidsLogSetting(LogConstants.VERBOSE)
                .setShouldLogAttributeValues(false)
                .setLogger { level, tag, msg -> Timber.d("$level $tag $msg") }
                .build()
        )
    }

    override fun observeBluetoothConnectionState(): Observable<RxBleClient.State> {
        Timber.d("BluetoothThermostatModel.observeBluetoothConnectionState...")
        return bleClient.run {
            // observeStateChanges only emits changes, so the current state is merged in. That way
            // every subscriber gets a value even if the adapter state never changes.
            observeStateChanges().mergeWith(Observable.just(state))
        }
    }

    override fun observeHvacConfigurationStatus(): Observable<HvacConfigService.ConfigReceivedStatus> {
        Timber.d("BluetoothThermostatModel.observeHvacConfigurationStatus...")
        return scanAndConnect()
            .flatMap { connection ->
                Timber.d("BluetoothThermostatModel.observeHvacConfigurationStatus has connection: $connection")
                hvacConfigService.observeConfigurationStatus(connection)
            }
    }

    override fun observeNetworkConfigStatus(icdId: String): Completable =
        scanAndConnect()
            .flatMapCompletable { connection -> networkConfigService.observeWifiConnectionStatus(icdId, connection) }

    override fun observeWiFiScanResults(): Observable<List<Network>> {
        Timber.d("BluetoothThermostatModel.observeWiFiScanResults...")
        // The one-minute first-item timeout starts at subscription. It therefore also covers the
        // device scan (up to 30 s), the 500 ms delay and connecting, not only the Wi-Fi scan.
        return scanAndConnect()
            .flatMap { connection ->
                Timber.d("BluetoothThermostatModel.observeWiFiScanResults has connection: $connection")
                // scan for wifi network: start it, wait for its first update, then read the results
                networkScanService.toggleWifiScan(connection, true)
                    .andThen(Completable.defer { networkScanService.observeWifiScanUpdates(connection).take(1).ignoreElements() })
                    .andThen(Observable.defer { networkScanService.fetchAllWifiNetworks(connection) })
            }.timeout(
                // fail with a TimeoutException if no scan result arrives within a minute
                Observable.empty<Unit>().delay(1, TimeUnit.MINUTES, scheduler),
                // no further timeout once results have arrived
                Function<List<Network>, Observable<Unit>> { Observable.never() }
            )
    }

    override fun provisionThermostat(hvacConfig: BluetoothHvacConfig): Completable {
        Timber.d("BluetoothThermostatModel.provisionThermostat($hvacConfig)...")
        return scanAndConnect()
            .flatMapCompletable { connection ->
                Timber.d("BluetoothThermostatModel.provisionThermostat has connection: $connection")
                hvacConfigService.sendConfig(connection, hvacConfig)
            }
    }

    override fun readWifiMacAddress(): Observable<String> =
        scanAndConnect()
            .flatMap { connection -> deviceInfoService.readMacAddress(connection).toObservable() }

    override fun sendWifiCredentials(ssid: String, password: String?, securityMode: NetworkSecurity): Completable =
        scanAndConnect()
            .flatMapCompletable { connection ->
                networkConfigService.sendWifiCredentials(connection,
                    NetworkConfigurationService.SensiPlusWifiCredentials(ssid, password, securityMode), thermostat.sensiType)
            }

    /**
     * Whether to reuse the connection is decided when this method is called, not when the result
     * is subscribed. An Observable built earlier keeps that choice even if the connection drops
     * later. RxAndroidBle keeps a connection open only while establishConnection is subscribed, so
     * a reused wrapper is only valid while an earlier chain is still alive.
     */
    fun scanAndConnect(): Observable<RxBleConnectionWrapper> =

        // we've already scanned and connected so reuse the existing connection
        if (deviceAddress?.let { bleClient.getBleDevice(it) }
                ?.takeIf { it.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED } != null
        ) {
            Observable.just<RxBleConnectionWrapper>(bleConnectionWrapper)
        } else {

            // A sensiType other than EVO, TOUCH_TWO or LITE throws here, synchronously from
            // scanAndConnect. Callers therefore get an exception before any Observable exists,
            // rather than an onError.
            val deviceName =
                when (val sensiType = thermostat.sensiType) {
                    SensiType.EVO -> "Sensi Evo"
                    SensiType.TOUCH_TWO -> "Sensi Touch 2"
                    SensiType.LITE -> "Sensi Lite"
                    else -> throw Throwable("BluetoothThermostatModel.deviceName Device name not implemented for $sensiType")
                }
            // Takes the first scan result emitted for this name and the QR-code MAC, which may
            // still be null. That result then waits 500 ms on the scheduler before connecting.
            bluetoothScanModel.beginBluetoothScan(deviceName, qrCodeScanResult.macAddress)
                .take(1)
                // fails with a TimeoutException if no device is found within 30 seconds
                .timeout(30, TimeUnit.SECONDS, scheduler)
                .delay(500, TimeUnit.MILLISECONDS, scheduler)
                .flatMap { scanResult ->
                    Timber.d("BluetoothThermostatModel.scanAndConnect before connecting to scanResult clientAddress: ${scanResult.bleDevice.macAddress} bytes: ${scanResult.scanRecord.bytes}")
                    // Only the stored address is uppercased before the comparison. A stored aa:bb…
                    // matches a scanned AA:BB…, but the scanned value itself is not uppercased. A
                    // mismatch throws inside flatMap, and Rx delivers that as onError.
                    when (val sanitized = deviceAddress?.uppercase()) {
                        // first connection, or reconnecting to the same device: persist address and then connect
                        null, scanResult.bleDevice.macAddress -> {
                            deviceAddress = scanResult.bleDevice.macAddress
                            // establishConnection(false) connects directly rather than with
                            // autoConnect. It is wrapped in just and flattened by the next
                            // flatMap, so the connection is emitted downstream once established.
                            Observable.just(scanResult.bleDevice.establishConnection(false))
                        }
                        else -> throw Throwable("BluetoothThermostatModel.deviceName Device disconnected while connecting: ${scanResult.bleDevice.macAddress} and not: $sanitized")
                    }
                }
                .flatMap { it }
                .map { connection ->
                    RxBleConnectionWrapper(connection).also {
                        // Cached so a later scanAndConnect can return it while the device still
                        // reports CONNECTED.
                        bleConnectionWrapper = it
                    }
                }
                .doOnComplete {
                    Timber.d("BluetoothThermostatModel.scanAndConnect doOnComplete")
                }
                .doFinally {
                    // Runs on completion, error or disposal. It stops any scan still running.
                    Timber.d("BluetoothThermostatModel.scanAndConnect doFinally stop scanning for another device")
                    // Because this sits after the connection steps, it runs only when the whole
                    // connection chain ends or is disposed, not when the first scan result
                    // arrives.
                    bluetoothScanModel.stopBluetoothDeviceScan()
                }
        }
}
