/*
 * Forwards the network detector's connected state into a BehaviorSubject. Subscribers to
 * sensiNetworkConnectivity therefore receive the latest state as soon as they subscribe. The
 * detector is subscribed from construction until the view model is cleared.
 */
package com.velnoren.sensi.install.models

import androidx.lifecycle.ViewModel
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import com.velnoren.sensi.SensiApplication
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import timber.log.Timber
import unnamed.directDI

class SensiThermostatNetworkConnectivityViewModel(
    private val networkDetector: SensiNetworkDetectorInterface = SensiApplication.directDI().instance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Until the detector emits, new subscribers receive nothing. After an emission, they receive
     * the last value.
     */
    private val connectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val connectivity: BehaviorSubject<Boolean> = connectivitySubject

    val sensiNetworkConnectivity: Observable<Boolean>
        get() = connectivity

    init {
        disposables.addAll(
            networkDetector.isConnectedObservable.subscribeOn(scheduler).subscribe(
                {
                    connectivitySubject.onNext(it)
                },
                {
                    // Errors are only logged and never forwarded, so the subject never errors, but
                    // updates stop once the detector's stream fails.
                    Timber.e(it, "Failed to get Network Connectivity Status")
                }
            )
        )
    }

    /**
     * The subscription is cleared before the detector is told to clean up, so no value is pushed
     * during its teardown.
     */
    override fun onCleared() {
        disposables.clear()
        networkDetector.onCleared()
        super.onCleared()
    }
}
