/*
 * Pushes the transformer's result to this observer's onNext, without completing it.
 */
package com.velnoren.emersonthermostat.utils

import io.reactivex.Observer

fun <T : Any> Observer<T>.toCallback(transformer:()->T) {
    onNext(transformer())
}
