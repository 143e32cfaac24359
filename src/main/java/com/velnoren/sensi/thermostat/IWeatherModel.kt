/*
 * Streams of events and of weather data for a thermostat.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.IEvent
import io.reactivex.Observable

interface IWeatherModel {
    val eventObservable: Observable<IEvent<*, *>>
    val weatherObservable: Observable<WeatherData>
}
