/*
 * Holds the control mode for one device id, with a stream of control-mode events and setters for
 * the mode and the location.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.LatLon
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.api.events.SetControlModeEvent

import io.reactivex.Observable

interface IControlModel {
    val icdid : String
    val controlModeObservable: Observable<SetControlModeEvent>

    val mode : ControlMode

    fun setLatLng(latlng: LatLon)
    fun setControlMode(mode: ControlMode)
    fun setMode(mode: ControlMode)

}
