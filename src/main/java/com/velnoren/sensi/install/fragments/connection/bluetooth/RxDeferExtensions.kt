/*
 * Chains a follow-up stream after a Completable. The factory lambda is called only once the
 * Completable completes, so building the next stream waits for it.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Completable.deferSingle(completion: () -> Single<T>): Single<T> {
    return andThen(Single.defer { completion() })
}

fun Completable.andThenDeferred(completion: () -> Completable): Completable {
    return andThen(Completable.defer { completion() })
}

fun<T> Completable.deferObservable(completion: () -> Observable<T>): Observable<T> {
    return andThen(Observable.defer { completion() })
}
