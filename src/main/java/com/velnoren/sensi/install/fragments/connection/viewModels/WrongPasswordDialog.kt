/*
 * Dialog state carrying an error string, compared by that string.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class WrongPasswordDialog(val errorString: String) : SelectWiFiNetworkDialogState()
