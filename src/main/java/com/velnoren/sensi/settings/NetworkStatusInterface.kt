package com.velnoren.sensi.settings

import io.reactivex.Observable

/**
 * NetworkStatus Model interface. Responsible for providing
 * `Observables` for `ServiceState`.
 */
interface NetworkStatusInterface {

    /**
     * `Observable` representing `ServiceState`.
     */
    val networkStatusObservable: Observable<ServiceState>
}
