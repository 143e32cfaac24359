/*
 * Alert for a scan that failed to start before the attempt limit.
 */
package com.velnoren.emersonthermostat.connection

object UnknownWifiScanAlert : WifiScanAlertMessage()
