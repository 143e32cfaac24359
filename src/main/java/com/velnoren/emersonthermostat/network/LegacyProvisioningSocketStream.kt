/*
 * Turns the network detector's network and connected-state streams into socket states for the
 * legacy provisioning address. Whenever either input changes, a new socket is created and
 * connected if a network is present and connected is true; otherwise SocketLost is emitted.
 * Connect failures come out as SocketFailedToOpen values, not as stream errors.
 */
package com.velnoren.emersonthermostat.network

import com.velnoren.emersonthermostat.api.ThermostatAddress
import com.velnoren.emersonthermostat.connection.SocketWrapper
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Optional
import timber.log.Timber

class LegacyProvisioningSocketStream(
    private val sensiNetworkDetector: SensiNetworkDetectorInterface,
    private val socketFactory: SocketFactory = SocketFactory(),
    private val scheduler: Scheduler = Schedulers.computation()
) {

    private val socketAddress = ThermostatAddress.legacyAddress

    fun getSocketObservable(): Observable<SocketConnection> {
        // Starts empty so that the connected state can be combined before any network arrives
        val networkObservable =
            sensiNetworkDetector.networkObservable
                .map { Optional.of(it) }
                .startWith(Optional.empty())

        // combineLatest re-runs this function on every emission from either source, so each change
        // opens a fresh socket, and closing sockets from earlier SocketOpen values is left to
        // subscribers.
        val socketObservable: Observable<SocketConnection> = Observable.combineLatest(
            networkObservable,
            sensiNetworkDetector.isConnectedObservable,
            BiFunction<Optional<*>, Boolean, SocketConnection> { network, isConnected ->
                if (network.isPresent && isConnected) {
                    try {
                        val socket = socketFactory.createSocket()
                        // Blocking connect, run on whichever thread delivered the emission that
                        // triggered it.
                        socket.connect(socketAddress)
                        SocketOpen(SocketWrapper(socket))
                    } catch (e: IOException) {
                        // Falls back to toString when the exception has no message, so the reason
                        // is never null.
                        SocketFailedToOpen(e.message ?: e.toString())
                    }
                } else {
                    SocketLost
                }
            }
        )
            .subscribeOn(scheduler)
            .doOnDispose { Timber.d("LegacyProvisioningSocketStream disposed") }

        return socketObservable
    }
}
