/*
 * Holds a passcode that passed the length, decoding and validity checks.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class SecurityPinCode(val passcode: Int) : ScanResult()
