/*
 * Forwards onNext, onError and onComplete to another observer while giving the caller a disposable
 * handle; the downstream observer's onSubscribe is never called.
 */
package com.velnoren.emersonthermostat.utils

import io.reactivex.Observer
import io.reactivex.observers.DisposableObserver

class AnyDisposableObserver<T : Any>(private val downstreamObserver: Observer<T>) : DisposableObserver<T>() {
    override fun onComplete() {
        downstreamObserver.onComplete()
    }

    override fun onNext(t: T) {
        downstreamObserver.onNext(t)
    }

    override fun onError(e: Throwable) {
        downstreamObserver.onError(e)
    }
}
