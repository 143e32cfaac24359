/*
 * Exposes internet reachability as an observable stream of Boolean values.
 */
package com.velnoren.sensi.util

import io.reactivex.Observable

interface InternetConnectivityInterface {
    val internetConnectivityObservable: Observable<Boolean>
}
