/*
 * Exposes capability info both as a stream and as a current value, alongside a stream of events of
 * any type.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.IEvent

import io.reactivex.Observable

interface ICapabilitiesModel {
    val capabilitiesInfoObservable: Observable<ICapabilitiesInfo>
    val eventObservable: Observable<IEvent<*,*>>
    val capabilitiesInfo: ICapabilitiesInfo
}
