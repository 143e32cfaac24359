/*
 * Base of the alerts WifiNetworkScanner emits when a scan fails to start.
 */
package com.velnoren.emersonthermostat.connection

sealed class WifiScanAlertMessage
