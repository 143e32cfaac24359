/*
 * Declares actions that reset or enable Wi-Fi, plus an Observable of WifiState updates.
 */
package com.velnoren.emersonthermostat.connection

import io.reactivex.Observable

interface WifiSettingManagerInterface {

    fun resetWifi()

    fun enableWifi()

    val wifiStatusObservable: Observable<WifiState>
}
