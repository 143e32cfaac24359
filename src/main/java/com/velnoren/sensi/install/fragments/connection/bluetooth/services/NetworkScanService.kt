package com.velnoren.sensi.install.fragments.connection.bluetooth.services

import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.WifiNetworkParser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Characteristic ids are all built from short ids through BluetoothService.createIdentifierUuid,
 * the same way as the service id.
 */
class NetworkScanService(val networkParser: WifiNetworkParser = WifiNetworkParser(),
                         val scheduler: Scheduler = Schedulers.computation()) : BluetoothService {

    override val serviceIdentifier: UUID = BluetoothService.createIdentifierUuid("FE20")

    val toggleCharacteristicUuid: UUID = BluetoothService.createIdentifierUuid("0001")

    val scanResultCharacteristicUuid: UUID = BluetoothService.createIdentifierUuid("0002")

    val timestampCharacteristicUuid: UUID = BluetoothService.createIdentifierUuid("0003")

    /**
     * This method fetches all scanned WiFi networks from the Sensi.
     * The number of networks is first fetched and then each network is fetched individually and parsed from binary.
     */
    fun fetchAllWifiNetworks(connection: RxBleConnectionWrapper): Observable<List<Network>> {
        Timber.d("NetworkScanService.fetchAllWifiNetworks Fetching WiFi scan results...")
        // The count read here sets the indices 0 until count. toList() gathers them into one
        // list, so a single List<Network> is emitted. For example, a count of 3 gives [0, 1, 2].
        return connection.readCharacteristicInt(serviceIdentifier, scanResultCharacteristicUuid, 0x11)
                .toObservable()
                .flatMap { numberOfNetworks ->
                    Observable.range(0, numberOfNetworks)
                            .toList()
                            .toObservable()
                            .map { numbersIdx0ToN: List<Int> ->
                                numbersIdx0ToN.distinct().mapNotNull { n ->
                                    val wifiScanResultUuid = byteArrayOf(n.toByte())
                                    // Each index is sent as one byte holding the low 8 bits of n,
                                    // so index 2 becomes [0x02]. Each read result is parsed into
                                    // one Network; one that does not parse is skipped.
                                    networkParser.parseToNetwork(String(connection.readCharacteristic(serviceIdentifier, scanResultCharacteristicUuid, wifiScanResultUuid).blockingGet()))
                                }
                            }
                }.doOnError { Timber.e(it) }
    }

    /**
     * This method is used to watch the Timestamp characteristic.
     */
    fun observeWifiScanUpdates(connection: RxBleConnectionWrapper): Observable<ByteArray> {
        Timber.d("NetworkScanService.observeWifiScanUpdates Observing WiFi scan timestamp...")
        // Fails with a timeout if no notification arrives within 20 seconds of subscribing or of
        // the previous notification. The timer runs on scheduler.
        return connection.setupNotification(serviceIdentifier, timestampCharacteristicUuid)
                .timeout(20, TimeUnit.SECONDS, scheduler)
                .doOnComplete { Timber.d("NetworkScanService.observeWifiScanUpdates Did not receive WiFi scan update.") }
                .doOnError { Timber.e(it, "NetworkScanService.observeWifiScanUpdates Failed to receive WiFi scan update.") }
                .onErrorResumeNext { e: Throwable? ->
                    if (e is TimeoutException && e.cause !is DidNotReceiveWifiScanUpdate) {
                        // Timeouts become DidNotReceiveWifiScanUpdate so callers can tell a
                        // missing update from other failures. The error log above still records
                        // the original TimeoutException.
                        Observable.error<ByteArray>(DidNotReceiveWifiScanUpdate())
                    } else {
                        // Any other error passes through unchanged.
                        Observable.error<ByteArray>(e)
                    }
                }
    }

    /**
     * True to turn on the scan, False to turn it off.
     */
    fun toggleWifiScan(connection: RxBleConnectionWrapper, enable: Boolean): Completable {
        // enable is encoded by booleanToByteArray before the write.
        return connection.writeCharacteristic(serviceIdentifier, toggleCharacteristicUuid, BluetoothService.booleanToByteArray(enable))
                .doOnComplete { Timber.d("Successfully toggled the WIFI scan!") }
                .doOnError { Timber.e(it, "Failed to toggle the WIFI scan") }
    }

    /**
     * Signals that no scan timestamp notification arrived in time.
     */
    class DidNotReceiveWifiScanUpdate : Throwable()

}
