/*
 * Base type for what the QR scan view model emits: decoded passcodes or errors.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class ScanResult
