package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.SocketThermostat

/**
 * An event that adjusts thermostat attributes.
 *
 * [enforce] checks a thermostat and reports the resulting [IntendedEventState].
 */
interface IIntendedEvent<T, R> : IEvent<T, R> {
    val eventType: String
    val icdId: String

    fun enforce(thermostat: SocketThermostat): IntendedEventState
    override fun processResponse(args: Array<Any>) {
        super<IEvent>.processResponse(args)
    }
}
