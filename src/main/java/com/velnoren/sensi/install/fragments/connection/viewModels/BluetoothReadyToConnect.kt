package com.velnoren.sensi.install.fragments.connection.viewModels

/**
 * held in ViewModel
 */
object BluetoothReadyToConnect : BluetoothViewModelHeldResult()
