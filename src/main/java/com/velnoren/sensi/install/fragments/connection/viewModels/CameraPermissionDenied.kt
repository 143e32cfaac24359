/*
 * QR scanning alert built from the camera permission title and message string resources.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

internal object CameraPermissionDenied : ScanQrCodeAlert(
  R.string.camera_permissions_qr_scanner_title,
  R.string.camera_permissions_qr_scanner_message)
