/*
 * Sealed base type for the result states of Wi-Fi network selection.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class SelectWiFiNetworkResultState
