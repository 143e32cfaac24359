/*
 * Extension functions that turn a stream of thermostat lists into streams of the thermostats
 * matching an icd id, optionally paired with a Context or expanded into weather data, plus helpers
 * that move observation to the Android main thread. Every lookup funnels into the
 * combineLatest-based getThermostat, so none emits until both the list stream and the id stream
 * have produced a value. After that, each new list triggers the lookup again.
 */
package com.velnoren.sensi.util.observables

import android.content.Context

import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.thermostat.WeatherData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

fun <T> Single<T>.onMainThread(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * This extension function picks the thermostats matching the latest
 * emitted icdId out of a thermostat list.
 * @param icdIdObservable: An observable that emits icdIds
 * @return : An observable that emits thermostats
 */
fun Observable<List<Thermostat>>.getThermostat(icdIdObservable: Observable<String>): Observable<Thermostat> {
    // Filters again on every new list or id. With two thermostats sharing the id, each list
    // emission yields both in list order; with none it yields nothing.
    return Observable.combineLatest(
        this,
        icdIdObservable,
        BiFunction { thermostats: List<Thermostat>, icdId: String ->
            thermostats.filter { it.icd == icdId }
        }
    )
        .flatMapIterable { it }
}

fun Observable<List<Thermostat>>.getThermostatContextPair(
    icdId: String,
    contextObservable: Observable<Context>
): Observable<Pair<Thermostat, Context>> =
    Observable.combineLatest(
        this.getConnectedThermostat(icdId),
        contextObservable,
        BiFunction { thermostat: Thermostat, context: Context ->
            Pair(thermostat, context)
        }
    )

fun Observable<List<Thermostat>>.getThermostat(icdId: String): Observable<Thermostat> =
    this.getThermostat(Observable.just(icdId))

/**
 * Delegates to getThermostat with no further filtering of its own.
 */
fun Observable<List<Thermostat>>.getConnectedThermostat(icdId: String): Observable<Thermostat> =
    this.getThermostat(icdId)

/**
 * Takes only the first match; if the list stream completes without any match, toSingle signals
 * NoSuchElementException.
 */
fun Observable<List<Thermostat>>.getConnectedThermostatOnly(icdId: String): Single<Thermostat> =
    this.getThermostat(Observable.just(icdId))
        .firstElement()
        .toSingle()

fun Observable<List<Thermostat>>.getWeatherDataObservable(icdId: String): Observable<WeatherData> =
    this.getConnectedThermostat(icdId)
        .flatMap { it.weatherModel.weatherObservable }

fun <T> Observable<T>.onMainThread(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}
