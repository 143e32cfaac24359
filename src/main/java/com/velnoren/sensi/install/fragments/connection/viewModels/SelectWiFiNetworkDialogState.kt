/*
 * Sealed base type for the dialog states of the Wi-Fi network picker.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class SelectWiFiNetworkDialogState
