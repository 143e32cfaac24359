/*
 * Reads the Sensi device's Wi-Fi MAC address over Bluetooth as a string from one characteristic of
 * the 0x180A service, logging the outcome without changing the result.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth.services

import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

class DeviceInfoService : BluetoothService {
    // Services
    override val serviceIdentifier: UUID = BluetoothService.createIdentifierUuid("180A")

    // Characteristics
    private val macAddressCharacteristicUuid = BluetoothService.createIdentifierUuid("2A23")

    /**
     * Errors from the read reach the subscriber unchanged after being logged, and success passes
     * the string through as read.
     */
    fun readMacAddress(connection: RxBleConnectionWrapper): Single<String> {
        Timber.d("DeviceInfoService: Reading WiFi MAC Address...")
        return connection.readCharacteristicString(serviceIdentifier, macAddressCharacteristicUuid)
            .doOnSuccess { macAddress -> Timber.i("DeviceInfoService: Successfully read MAC address: $macAddress from device.") }
            .doOnError { error -> Timber.e(error, "DeviceInfoService: Failed to read MAC address") }
    }
}
