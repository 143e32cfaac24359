/*
 * Turns each list of thermostats from the network into Thermostat objects and connects each one's
 * model outputs to the network's event and cancel consumers. Every new list first disposes the
 * Thermostats and links made for the previous list. replay(1).refCount() lets all subscribers
 * share one upstream subscription and gives a late subscriber the most recent list. The icd chosen
 * on this device is also kept here.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketThermostat
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.DI
import org.kodein.di.DIAware

class ThermostatCollectionModel(
    val network: Network,
    override val di: DI,
    private val thermostatFactory: ThermostatFactory = ThermostatFactory()
) : DIAware {
    private val disposables = CompositeDisposable()
    private val thermostats: Observable<List<Thermostat>> = network.thermostatsObservable.map {
        // The models of the previous list are let go; each new thermostat's requests go to the
        // network.
        disposables.clear()
        it.map{ socketThermostat: SocketThermostat ->
            thermostatFactory.create(socketThermostat, network, di).also { thermostat ->
                disposables.addAll(
                    thermostat,
                    thermostat.temperatureModel.networkObservable.subscribe(network.eventSubscriber),
                    thermostat.temperatureModel.cancelEventObservable.subscribe(network.cancelIntendedEventConsumer),
                    thermostat.controlModel.cancelEventObservable.subscribe(network.cancelIntendedEventConsumer),
                    thermostat.weatherModel.eventObservable.observeOn(Schedulers.io()).subscribe(network.eventSubscriber),
                    thermostat.infoModel.eventObservable.observeOn(Schedulers.io()).subscribe(network.eventSubscriber)
                )
            }
        }
    }
        .replay(1)
        .refCount()

    val observable: Observable<List<Thermostat>>
        get() = thermostats

    /** The icd of the thermostat selected on this device, null until one is selected. */
    var selectedIcd: String? = null
        private set

    fun selectThermostat(icd: String) {
        // Any icd is stored as given; it is not checked against the current list.
        selectedIcd = icd
    }
}
