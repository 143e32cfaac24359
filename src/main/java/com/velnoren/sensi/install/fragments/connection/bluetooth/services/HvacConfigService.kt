/*
 * Drives the HVAC configuration exchange with a Sensi device over one GATT service. sendConfig
 * writes a start marker, the packed configuration and an end marker to one characteristic, and
 * stops at the first failed write. observeConfigurationStatus listens on a separate characteristic
 * and maps the first byte of each notification to a ConfigReceivedStatus object, dropping bytes it
 * does not recognise. The injected scheduler runs the retry delays and the timeout.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth.services

import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothHvacConfig
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import com.velnoren.sensi.install.fragments.connection.bluetooth.andThenDeferred
import com.velnoren.sensi.util.RetryWithDelayObservable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Sends HVAC configuration to the connected Sensi device over Bluetooth.
 */
class HvacConfigService(private val scheduler: Scheduler = Schedulers.computation()) : BluetoothService {
    // Services
    override val serviceIdentifier: UUID =
        BluetoothService.createIdentifierUuid("FDBC")

    // Characteristics
    private val configCharacteristicUuid =
        BluetoothService.createIdentifierUuid("0001")
    private val statusCharacteristicUuid =
        BluetoothService.createIdentifierUuid("0002")
    private val hvacSetpointTemp =
        BluetoothService.createIdentifierUuid("0007")
    /**
     * Status notifications come from this characteristic, not from the configuration
     * characteristic that sendConfig writes to.
     */
    private val configStatusUuid =
        BluetoothService.createIdentifierUuid("0009")

    fun observeConfigurationStatus(connection: RxBleConnectionWrapper): Observable<ConfigReceivedStatus> {
        Timber.d("HvacConfigService.sendConfig Setting up notifications for HVAC config status...")
        // Each notification arrives as a raw byte array. On error, retryWhen resubscribes through
        // RetryWithDelayObservable(20, 500, scheduler). The timeout is applied after the retry, so
        // a timeout error ends the stream without being retried.
        return connection.setupNotification(serviceIdentifier, configStatusUuid)
            .retryWhen(RetryWithDelayObservable(20L, 500L, scheduler))
            .timeout(30L, TimeUnit.SECONDS, scheduler)
            .flatMap { bytes ->
                // Map the received status byte to a known status
                val status: ConfigReceivedStatus? = when (bytes.firstOrNull()?.toInt()) {
                    // An empty notification gives null here and, like any byte other than 0, 1 or
                    // 2, falls to else. Bytes are signed, so 0xFF reads as -1 and is dropped.
                    Accepted.value -> Accepted
                    Configuring.value -> Configuring
                    InvalidConfig.value -> InvalidConfig
                    else -> null
                }
                // The timeout sits above this flatMap, so every notification, even one dropped
                // here, restarts the 30-second timer.
                if (status != null) Observable.just(status) else Observable.empty<ConfigReceivedStatus>()
            }
    }

    /**
     * Sends the HVAC configuration in [config] to the connected Sensi device
     */
    fun sendConfig(connection: RxBleConnectionWrapper, config: BluetoothHvacConfig): Completable {
        Timber.d("HvacConfigService.sendConfig Attempting to send HVAC config...")
        Timber.d("HvacConfigService.sendConfig Sending new config status")
        // The device receives these writes in order on one characteristic: NewConfig, the packed
        // configuration, then ConfigComplete. A failed write stops the chain, so ConfigComplete is
        // never sent after a partial config.
        return connection.writeCharacteristic(serviceIdentifier, configCharacteristicUuid, NewConfig.value)
            .andThenDeferred {
                connection.writeCharacteristic(serviceIdentifier, configCharacteristicUuid, config.toByteArray())
            }
            .andThenDeferred {
                connection.writeCharacteristic(
                    serviceIdentifier, configCharacteristicUuid, ConfigComplete.value
                )
            }
            .doOnComplete { Timber.i("HVAC Config written successfully") }
            .doOnError { Timber.e(it, "HVAC Config failed to be written.") }
    }

    sealed class ConfigReceivedStatus(val value: Int)

    object Accepted : ConfigReceivedStatus(0)

    object Configuring : ConfigReceivedStatus(1)

    object InvalidConfig : ConfigReceivedStatus(2)

    /**
     * Each value is the exact byte array written, so NewConfig sends 0x01 and ConfigComplete sends
     * 0x00.
     */
    sealed class SendConfigStatus(val value: ByteArray)

    object NewConfig : SendConfigStatus(byteArrayOf(1))

    object ConfigComplete : SendConfigStatus(byteArrayOf(0))
}
