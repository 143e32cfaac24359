/*
 * Alert for a scan that failed after the attempt limit in the window.
 */
package com.velnoren.emersonthermostat.connection

object WifiScanLockoutAlert: WifiScanAlertMessage()
