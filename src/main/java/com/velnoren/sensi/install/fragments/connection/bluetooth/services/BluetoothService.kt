package com.velnoren.sensi.install.fragments.connection.bluetooth.services

import java.util.UUID
import unnamed.unreachableStatement

/**
 * A Bluetooth GATT service.
 * Services are collections of characteristics. Services should be limited to one specific
 * task. For example, the [NetworkConfigurationService] only handles sending Wi-Fi connection info
 * to the connected Sensi device.
 */
interface BluetoothService {
    /**
     * This service's UUID
     */
    val serviceIdentifier: UUID

    companion object {
        /**
         * Converts a [Boolean] to a single-byte [ByteArray]
         *
         * @param value the boolean to be converted to a [ByteArray]
         * @return a byte array representing the boolean
         */
        fun booleanToByteArray(value: Boolean) = byteArrayOf((if (value) 1 else 0).toByte())

        /**
         * Converts a Short Bluetooth UUID value to a full UUID
         */
        fun createIdentifierUuid(bleUuid: String): UUID {
            // Only a four-character short value is expanded into the standard Bluetooth base UUID.
            // For example, "FDBC" becomes 0000FDBC-0000-1000-8000-00805f9b34fb.
            if (bleUuid.length == 4) {
                return UUID.fromString("0000$bleUuid-0000-1000-8000-00805f9b34fb")
            } else {
                // Any other length reaches unreachableStatement. This branch yields no UUID, so
                // the call can never return normally.
                unreachableStatement("BLE UUID must be 4 characters in length")
            }
        }
    }
}
