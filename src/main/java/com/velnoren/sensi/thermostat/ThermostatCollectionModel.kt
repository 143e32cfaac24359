package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketThermostat
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware

class ThermostatCollectionModel(
    val network: Network,
    override val di: DI,
    private val thermostatFactory: ThermostatFactory = ThermostatFactory()
) : DIAware {
    private val disposables = CompositeDisposable()
    /**
     * Every emission builds new Thermostat objects for the whole list. replay(1) with refCount
     * shares one upstream and hands the latest list to late subscribers.
     */
    private val thermostats: Observable<List<Thermostat>> = network.thermostatsObservable.map {
        it.map{ socketThermostat: SocketThermostat ->
            thermostatFactory.create(socketThermostat, network, di)
        }
    }
        .replay(1)
        .refCount()

    val observable: Observable<List<Thermostat>>
        get() = thermostats
}
