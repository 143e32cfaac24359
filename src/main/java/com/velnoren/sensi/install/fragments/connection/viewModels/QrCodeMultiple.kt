/*
 * Scan alert that QrCodeAnalyzer emits inside ErrorOccurred when one frame holds more than one
 * code.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object QrCodeMultiple : ScanQrCodeAlert(
    titleId = R.string.multiple_qr_codes_title,
    messageId = R.string.multiple_qr_codes_message
)
