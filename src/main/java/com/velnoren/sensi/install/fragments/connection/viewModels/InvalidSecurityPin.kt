/*
 * QR scan alert pairing the invalid security PIN title and message strings.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object InvalidSecurityPin : ScanQrCodeAlert(
    titleId = R.string.invalid_security_pin_title,
    messageId = R.string.invalid_security_pin_message
)
