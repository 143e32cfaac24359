package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.IEvent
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
        // The event carries this subject so that replies reach weatherObservable. A payload other
        // than WeatherData fails the stream with ClassCastException.
        val observable: Observable<IEvent<*,*>> = PublishSubject.create<IEvent<*,*>>()
        // Ask for the weather of this postal code once someone subscribes
        weatherObservable = observable
            .doOnSubscribe {
                // share() keeps one upstream subscription while any subscriber remains, so
                // concurrent subscribers trigger a single request.
                eventSubject.onNext(WeatherEvent(postalCode, scale, observable))
            }.share()
            .map { it.payload as WeatherData }
    }
}
