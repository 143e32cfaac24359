package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R
import com.velnoren.sensi.install.fragments.connection.bluetooth.QrCodeScanResult

/** A manually entered code that was accepted; confirming stores its result. */
class ScanSuccess(val result: QrCodeScanResult) : ScanQrCodeAlert(
    titleId = R.string.security_pin_accepted_title,
    messageId = R.string.security_pin_accepted_message
)
