/*
 * Merges two observables so that each emission is a Pair of the latest values from both, starting
 * once each source has emitted.
 */
package com.velnoren.emersonthermostat.utils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import kotlin.Pair

fun <T, R> asPair():BiFunction<T, R, Pair<T, R>> = BiFunction { t1, t2 ->  t1 to t2 }

fun <T, R> combineLatest(source1: Observable<T>, source2: Observable<R>): Observable<Pair<T, R>> {
    return Observable.combineLatest(source1, source2, asPair())
}
