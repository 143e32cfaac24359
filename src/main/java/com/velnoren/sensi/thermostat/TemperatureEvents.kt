package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.SetTemperatureEvent
import com.velnoren.sensi.util.observables.RxNullableWrapper

/**
 * The set_temperature request for a new heat setpoint of the model's thermostat, in its scale.
 */
fun HeatTemperatureEvent(model: TemperatureModel, heat: RxNullableWrapper<Int>): SetTemperatureEvent =
    SetTemperatureEvent(model.getIcd(), heat.item!!, "heat", model.scale)

/**
 * The set_temperature request for a new cool setpoint of the model's thermostat, in its scale.
 */
fun CoolTemperatureEvent(model: TemperatureModel, cool: RxNullableWrapper<Int>): SetTemperatureEvent =
    SetTemperatureEvent(model.getIcd(), cool.item!!, "cool", model.scale)
