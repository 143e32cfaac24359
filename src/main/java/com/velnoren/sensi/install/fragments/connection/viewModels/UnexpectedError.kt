/*
 * Single QR-scan alert using the error-scanning title and message.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object UnexpectedError : ScanQrCodeAlert(
    R.string.error_scanning_qr_code_title,
    R.string.error_scanning_qr_code_message
)
