/*
 * Streams the operating mode and the system-mode network events, and takes a new mode through a
 * generic setter.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.OperatingMode
import com.velnoren.sensi.api.events.SetSystemModeEvent

import io.reactivex.Observable

interface IModeModel {

    val systemModeObservable : Observable<OperatingMode>
    val networkObservable : Observable<SetSystemModeEvent>
    fun <T> setMode(newOperatingMode:T)

    /**
     * Implementations must still supply operating_mode, and only the conversion to
     * ThermostatMessage should read it.
     */
    @Deprecated(message = "exposed only for conversion to ThermostatMessage, dont use me [QZ]")
    val operating_mode : OperatingMode


}
