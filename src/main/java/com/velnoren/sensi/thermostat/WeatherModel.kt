package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.GetWeatherEvent
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.events.Weather
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WeatherModel(private val postalCode:String?, private val scale:String?): IWeatherModel{

    override val eventObservable: Observable<IEvent<*,*>>
        get() {
            return eventSubject
        }
    private val eventSubject = PublishSubject.create<IEvent<*,*>>()

    override val weatherObservable: Observable<WeatherData>

    init {
        // The event's success callback feeds this subject, so that replies reach weatherObservable.
        val observable = PublishSubject.create<Weather>()
        // Ask for the weather of this postal code once someone subscribes
        weatherObservable = observable
            .doOnSubscribe {
                // replay(1).refCount() keeps one upstream subscription while any subscriber remains,
                // so concurrent subscribers trigger a single request, and hands the last answer to a
                // subscriber joining later.
                eventSubject.onNext(GetWeatherEvent(postalCode ?: "", scale ?: "f", { observable.onNext(it) }))
            }.replay(1).refCount()
            .map { WeatherData(it.currentTemp, it.lowTemp, it.highTemp, it.icon, it.state, it.city, it.weather) }
    }
}
