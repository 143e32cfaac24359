package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.events.CancelIntendedEvent
import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.models.SpotlightItem
import com.velnoren.sensi.api.servicestatus.SensiServiceIoStatusObservable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.slf4j.LoggerFactory

class Network(
        private val storage: Storage,
        private val socketIoDelegate: SocketIoDelegate,
        private val networkLoginModel: NetworkLoginModel,
        override val di: DI
) : DIAware {

    private var disposable: Disposable? = null
    private val logger = LoggerFactory.getLogger(Network::class.java)

    private val sensiServiceStatusObservable: SensiServiceIoStatusObservable by instance()
    private val debounce: Int by instance(tag = "debounce")
    private val reauthenticateSubject = PublishSubject.create<Unit>()

    val showLoginObservable: Observable<Unit> = reauthenticateSubject

    /**
     * Emits only after both sources have emitted once, then again whenever either changes.
     */
    val connectionStatusObservable: Observable<SocketIoConnectionStatus> =
            Observable.combineLatest(
                    socketIoDelegate.serverConnectionStatus(),
                    sensiServiceStatusObservable,
                    BiFunction<SocketState, SensiServiceIoStatus, SocketIoConnectionStatus> { socketState, ioStatus ->
                        when (socketState) {
                            is Connected -> {
                                SocketIoConnected(
                                        socketState.socketId,
                                        ioStatus)
                            }
                            is Disconnected -> {
                                SocketIoDisconnected(
                                        socketState.reason,
                                        ioStatus)
                            }
                        }
                    }
            )


    val analyticsEventObservable = Observable.merge(
            PublishSubject.create<AnalyticsEvent>(),
            socketIoDelegate.analyticsEventObservable
    )

    private val pendingRequests: MutableMap<Any, Any?> = LinkedHashMap()
    private val sessionCache: MutableMap<Any, Any?> = LinkedHashMap()
    private val loggedOut = PublishSubject.create<Unit>()

    val thermostatsObservable: Observable<List<SocketThermostat>>
    val energyProgramsObservable: Observable<List<EnergyPrograms>>
    val spotlightItemsObservable: Observable<List<SpotlightItem>>

    private val groupedEvents = PublishSubject.create<IEvent<*, *>>()

    val eventSubscriber = Consumer<IEvent<*, *>> {
        logger.debug("Network.add group $it")
        groupedEvents.onNext(it)
    }

    val cancelIntendedEventConsumer = Consumer<CancelIntendedEvent> {
        // Clears every pending request, whatever the cancelled event holds.
        pendingRequests.clear()
    }

    /**
     * Thermostat updates are keyed by id. A later entry replaces the earlier one with the same id,
     * and thermostats missing from an update are kept until logout. For example, [A, B] then [B']
     * gives [A, B'].
     */
    init {
        // Keeps the latest known state of every thermostat of the session and emits the full list
        thermostatsObservable = socketIoDelegate.thermostatObservable
                .map { thermostats ->
                    sessionCache.putAll(thermostats.associateBy { it.id })
                    sessionCache.values.filterIsInstance<SocketThermostat>()
                }
                .mergeWith(loggedOut.map { emptyList<SocketThermostat>() })
                .doOnEach {
                    // The value is null for completion or error notifications, so the size logs as
                    // null then.
                    logger.debug("Network.thermostats ${it.value?.size}")
                    // Each thermostat sends its events through the Channel of its icdId, made and
                    // subscribed to eventSubscriber the first time the id is seen.
                    it.value?.forEach { thermostat ->
                        thermostat.channel = pendingRequests.getOrPut(thermostat.icdId) {
                            Channel().also { channel -> channel.eventObservable.subscribe(eventSubscriber) }
                        } as Channel
                    }
                }
                .replay(1)
                .autoConnect(0)

        // replay(1) with autoConnect(0) subscribes upstream at once and gives late subscribers the
        // latest list. Logout empties both lists.
        energyProgramsObservable = socketIoDelegate.energyProgramsObservable
                .mergeWith(loggedOut.map { emptyList() })
                .replay(1)
                .autoConnect(0)

        spotlightItemsObservable = socketIoDelegate.spotlightItemsObservable
                .mergeWith(loggedOut.map { emptyList() })
                .replay(1)
                .autoConnect(0)

        // Events of the same kind are debounced before they are passed on
        groupedEvents
                .groupBy { it.javaClass }
                .map { group ->
                    group.debounce(debounce.toLong(), TimeUnit.MILLISECONDS)
                }
                .flatMap { it }
                .subscribe {
                    // Events are grouped by class, so classes debounce independently. Only the
                    // last event of a class within the debounce window is sent.
                    logger.debug("Network.send $it, ${it.javaClass}")
                    socketIoDelegate.emit(it)
                }

        CompositeDisposable().apply {
            addAll(
                    socketIoDelegate.errorObservable.subscribe {
                        // Socket errors are only logged here.
                        logger.error("Failed to send", it)
                    }
            )
        }
    }

    fun disconnect() {
        logger.debug("Network.disconnect")
        socketIoDelegate.disconnect()
    }

    val isConnected: Boolean
        get() = socketIoDelegate.isConnected()

    fun login(username: String, password: String, headers: Map<String, String>): Single<AuthenticationState> {
        return networkLoginModel.login(username, password, headers)
                .doOnSuccess(Consumer {
                    // On a Successful result the socket reconnects with the access token the login
                    // model just stored. Other results pass through unchanged.
                    when (it) {
                        // reconnect immediately
                        is AuthenticationState.Successful -> {
                            this.reconnect()
                        }
                        else -> {}
                    }
                })
                .subscribeOn(Schedulers.computation())
    }

    fun logout() {
        logger.debug("Network.logout")
        // Empty tokens make reconnect emit on showLoginObservable and make refresh return
        // LoginRequired.
        storage.storeStringValue(Storage.REFRESH_TOKEN_KEY, "")
        storage.storeStringValue(Storage.ACCESS_TOKEN_KEY, "")
        sessionCache.clear()
        loggedOut.onNext(Unit)
        socketIoDelegate.disconnect()
    }

    fun reconnect() {
        logger.debug("Network.reconnect")
        // A missing or empty access token emits on showLoginObservable instead of connecting.
        storage.getStringValue(Storage.ACCESS_TOKEN_KEY)
                ?.takeIf { it.isNotEmpty() }
                ?.also {
                    socketIoDelegate.connect(it)
                }
                ?: run {
                    logger.debug("Network.reconnect.re-authenticate")
                    reauthenticateSubject.onNext(Unit)
                }
    }

    fun refresh() = networkLoginModel.refresh()
            .doOnSuccess(Consumer {
                when (it) {
                    // reconnect immediately
                    is AuthenticationState.Successful -> {
                        this.reconnect()
                    }
                    else -> {}
                }
            })
            .subscribeOn(Schedulers.computation())
}
