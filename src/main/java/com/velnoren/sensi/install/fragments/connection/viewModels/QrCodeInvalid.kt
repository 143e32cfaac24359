/*
 * Scan alert emitted inside ErrorOccurred when a code fails the MT: pattern or cannot be decoded.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object QrCodeInvalid : ScanQrCodeAlert(
    titleId = R.string.invalid_qr_code_title,
    messageId = R.string.invalid_qr_code_message
)
