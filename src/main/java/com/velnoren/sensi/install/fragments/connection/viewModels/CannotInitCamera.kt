/*
 * QR scanning alert built from the generic error string and the camera initialization string.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

internal object CannotInitCamera : ScanQrCodeAlert(
  R.string.error_message,
  R.string.cannot_init_camera)
