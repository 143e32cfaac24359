/*
 * Connects a network service and the thermostat collection to an Android lifecycle. The
 * constructor sets up RxJava subscriptions, all held in one CompositeDisposable, that republish
 * energy programs, select a default thermostat once and forward analytics events. The lifecycle
 * callbacks reconnect the network on start and disconnect it on stop. The subscriptions stay
 * active until ON_DESTROY reaches onDestroy.
 */
package com.velnoren.sensi.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.api.models.SpotlightItem
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.util.AndroidLoggingHandler

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.logging.Level
import java.util.logging.Logger

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import timber.log.Timber

/**
 * The scheduler defaults to Schedulers.io(). It is applied with subscribeOn to the energy-program
 * and spotlight streams and to the combined stream, while the default-thermostat and analytics
 * subscriptions subscribe without it.
 */
class NetworkServiceModel(override val di: DI, scheduler: Scheduler = Schedulers.io()) :
    NetworkServiceModelInterface, LifecycleObserver, DIAware {
    val thermostatCollectionModel: ThermostatCollectionModel by instance()
    val network: Network by instance()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val geofenceModel: GeofenceModel by instance()
    private val storage: Storage by instance()

    /**
     * Holds every subscription made in init, and only onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    private val socketIoLogger: Logger = Logger.getLogger("io.socket")

    /**
     * distinctUntilChanged drops a list equal to the one just before it, so back-to-back identical
     * collections reach subscribers once.
     */
    override val thermostatObservable: Observable<List<Thermostat>> =
        thermostatCollectionModel.observable.distinctUntilChanged()

    val energyProgramsObservable: Observable<List<EnergyPrograms>>
    val spotlightItemObservable: Observable<List<SpotlightItem>>

    init {
        // energy programs received from the network are republished through this subject
        val energyProgramsSubject = BehaviorSubject.create<List<EnergyPrograms>>()
        // A BehaviorSubject replays the latest list to each new subscriber, so late subscribers
        // still get the current programs.
        energyProgramsObservable = energyProgramsSubject.subscribeOn(scheduler)
        spotlightItemObservable = network.spotlightItemsObservable.subscribeOn(scheduler)

        AndroidLoggingHandler.reset(AndroidLoggingHandler())
        // Lets the socket logger pass messages of every level.
        socketIoLogger.setLevel(Level.ALL)
        // combineLatest emits nothing until both sources have emitted at least once. For example,
        // programs that arrive before the first thermostat list are held until that list comes,
        // and after that any change from either source re-emits the latest programs. The
        // thermostat list is then dropped by the map.
        val combinedThermostat = Observables.combineLatest(
            thermostatCollectionModel.observable,
            network.energyProgramsObservable
        ).subscribeOn(scheduler)
            .map { (_, energyPrograms) -> energyPrograms }
            .subscribe(energyProgramsSubject::onNext)
        disposables.add(combinedThermostat
        )

        // select the first thermostat once thermostats are first available (no thermostat names
        // this device, so none is filtered out)
        val defaultThermostatObservable = thermostatCollectionModel.observable
            .filter { collection ->
                collection.isNotEmpty()
            }.distinct().take(1)
        // take(1) completes after the first non-empty collection, so selection happens once per
        // instance and later collections never change it. An empty first emission is skipped by
        // the filter.
        disposables.addAll(
            defaultThermostatObservable.subscribe { collection ->
                thermostatCollectionModel.selectThermostat(collection.first().icd)
            }
        )
        // Events whose properties are null are sent with an empty map.
        disposables.addAll(
            network.analyticsEventObservable.subscribe { analyticsWrapper.addEvent(it.eventName, it.properties.orEmpty()) }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.i("NetworkServiceModel.onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.i("NetworkServiceModel.onDestroy")
        // clear disposes every held subscription but leaves the container usable for later
        // additions.
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.i("NetworkServiceModel.onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.i("NetworkServiceModel.onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.i("NetworkServiceModel.onStart network.reconnect()")
        // Paired with the disconnect in onStop, so the connection follows the start and stop
        // events.
        network.reconnect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Timber.i("NetworkServiceModel.onStop network.disconnect()")
        network.disconnect()
    }
}
