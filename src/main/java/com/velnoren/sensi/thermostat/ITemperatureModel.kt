/*
 * Tracks cool and heat setpoints as streams and moves them through paired increase and decrease
 * calls, with scale, deadband and device id alongside. Results of temperature changes come back on
 * networkObservable as success or error events. setOperatingMode takes the current operating mode.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.OperatingMode
import com.velnoren.sensi.api.events.ErrorResponse
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.events.SetTemperatureSuccess
import com.velnoren.sensi.util.observables.RxNullableWrapper

import io.reactivex.Observable

interface ITemperatureModel {
    /**
     * Values are wrapped because RxJava 2 observables cannot emit null, so a missing setpoint can
     * still be sent.
     */
    val coolObservable : Observable<RxNullableWrapper<Int>>
    val heatObservable : Observable<RxNullableWrapper<Int>>
    val scale : String?
    val deadband : Int?
    val icd : String
    val networkObservable : Observable<IEvent<SetTemperatureSuccess, ErrorResponse>>
    fun decreaseHeatTemperature()
    fun increaseHeatTemperature()
    fun decreaseCoolTemperature()
    fun increaseCoolTemperature()
    fun setOperatingMode(operatingMode: OperatingMode)
}
