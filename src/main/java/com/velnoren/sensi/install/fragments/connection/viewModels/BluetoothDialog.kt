/*
 * Base for dialogs given as string resource ids; cancelable with an OK button by default.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class BluetoothDialog(
  val title: Int,
  val message: Int,
  val positiveButtonString: Int = android.R.string.ok,
  val isCancelable: Boolean = true)
