package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

/**
 * One shared ScanQrCodeAlert instance that ErrorOccurred can carry.
 */
object InvalidSecurityPin : ScanQrCodeAlert(
    title = R.string.invalid_security_pin_title,
    description = R.string.invalid_security_pin_message
)
