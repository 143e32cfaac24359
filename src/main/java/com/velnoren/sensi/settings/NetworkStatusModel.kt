/*
 * Turns connectivity changes and the realtime connection's status into one stream of ServiceState
 * values. Each connectivity event triggers a one-shot internet check. A failed check publishes
 * NoInternet. A passing check is tested once more, and NoInternet is published if that second test
 * fails. Connection status events publish Connected or Disconnected. All paths write into one
 * BehaviorSubject, so subscribers see whichever state arrived last.
 */
package com.velnoren.sensi.settings

import android.annotation.SuppressLint
import android.util.Log
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketIoConnected
import com.velnoren.sensi.api.SocketIoDisconnected
import com.velnoren.sensi.util.InternetConnectivityInterface
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import timber.log.Timber
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import unnamed.directInjector

/**
 * Watches network connectivity and publishes a [ServiceState]
 * whenever the network or the internet turns out to be unreachable.
 */
@SuppressLint("MissingPermission", "We should have android.permission.ACCESS_FINE_LOCATION")
class NetworkStatusModel constructor(
    network: Network = SensiApplication.directInjector().instance(),
    connectivityObservable: Observable<Connectivity> =
        ReactiveNetwork.observeNetworkConnectivity(SensiApplication.applicationInstance),
    internetConnectivityObservable: InternetConnectivityInterface = SensiApplication.directInjector().instance(),
    scheduler: Scheduler = Schedulers.computation()
) : NetworkStatusInterface {

    /**
     * Replays the latest state to late subscribers.
     */
    private val statusSubject = BehaviorSubject.create<ServiceState>()
    /**
     * Collects both connectivity branch subscriptions, the connection status subscription and the
     * publish connection.
     */
    private val disposables = CompositeDisposable()

    /**
     * Typed as Observable so callers get only the subscribing side of the subject.
     */
    override val networkStatusObservable: Observable<ServiceState> = statusSubject

    init {
        // publish() gives both filters below one shared upstream, so each connectivity event runs
        // the first internet check only once. Nothing flows until connect() is called.
        val sharedConnectivity = connectivityObservable
            .subscribeOn(scheduler)
            .flatMap { internetConnectivityObservable.internetConnectivityObservable.take(1) }
            .publish()

        //  not connected when connectivity is none
        val noNetworkDisposable = sharedConnectivity
            .filter { internetReachable -> !internetReachable }
            .subscribeToStatus(network)

        //  otherwise, check for internet connectivity
        val disposable = sharedConnectivity
            .filter { internetReachable -> internetReachable }
            .doOnNext { value -> Log.w(javaClass.simpleName, "emitted value $value") }
            .concatMap {
                // A second check, done only after the first check reports reachable. concatMap
                // runs these checks one at a time in event order. If it also reports reachable,
                // nothing is published and the last state stands.
                internetConnectivityObservable
                    .internetConnectivityObservable.take(1)
                    .subscribeOn(scheduler)
            }
            .filter { internetReachable -> !internetReachable }
            .subscribeToStatus(network)

        disposables.addAll(noNetworkDisposable, disposable)

        // The realtime connection's state, with the cloud's service status, is published as
        // Connected or Disconnected.
        disposables.add(network.connectionStatusObservable
            .map { status ->
                when (status) {
                    is SocketIoConnected -> Connected(status.sensiServiceIoStatus)
                    is SocketIoDisconnected -> Disconnected(status.sensiServiceIoStatus)
                }
            }
            .subscribe({ statusSubject.onNext(it) }, { Timber.e(it) }))

        // Must run after both branches have subscribed, or events emitted before a branch attaches
        // would never reach it. The callback receives the connection's Disposable.
        sharedConnectivity.connect { connections ->

            if (!connections.isDisposed) {
                disposables.add(connections)
            }
        }
    }

    /**
     * Each upstream item becomes one NoInternet.
     */
    fun <T : Any> Observable<T>.subscribeToStatus(network: Network): Disposable {
        // The element value is ignored, so callers filter first so that only unreachable results
        // arrive here.
        return this
            .map {
                // Uses the default Unknown service status, since this path has no status from the
                // cloud.
                NoInternet()
            }.subscribe(
                // onNext lambda function
                { serviceState ->
                    Log.i(javaClass.simpleName, "Service state is $serviceState")
                    // Shares the subject with the connection status path, so a later Connected or
                    // Disconnected replaces this state.
                    statusSubject.onNext(serviceState)
                },
                // onError lambda function
                {
                    // An error ends this subscription, so this branch publishes nothing further
                    // after it.
                    Timber.e(it)
                }
            )
    }
}
