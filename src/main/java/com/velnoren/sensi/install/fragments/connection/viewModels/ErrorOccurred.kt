/*
 * Scan result reporting a failure, carrying the alert to present.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class ErrorOccurred(val alert: ScanQrCodeAlert) : ScanResult()
