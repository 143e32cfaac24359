/*
 * Puts BluetoothAdapter's static address check behind an instance method that beginBluetoothScan
 * takes as a parameter.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import android.bluetooth.BluetoothAdapter

/** Wrapper around BluetoothAdapter address validation */
class BluetoothAdapterWrapper {

    fun isBluetoothAddressValid(macAddress: String): Boolean {
        return BluetoothAdapter.checkBluetoothAddress(macAddress)
    }

}
