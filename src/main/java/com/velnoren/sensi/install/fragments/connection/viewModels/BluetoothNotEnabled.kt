/*
 * Data-free held result that the view model emits for the BLUETOOTH_NOT_ENABLED client state.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

object BluetoothNotEnabled : BluetoothViewModelHeldResult()
