/*
 * Streams the fan mode and fan-mode network events. The generic setMode leaves the accepted
 * argument type to each implementation.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.FanMode
import com.velnoren.sensi.api.events.SetFanModeEvent

import io.reactivex.Observable

interface IFanModeModel {
    val fanModeObservable : Observable<FanMode>
    val networkObservable : Observable<SetFanModeEvent>
    fun <T> setMode(fanMode:T)
}
