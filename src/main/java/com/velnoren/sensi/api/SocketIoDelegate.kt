/*
 * Connects a Socket.IO client to RxJava streams for thermostat data. Server events registered in
 * init are parsed and pushed into subjects for thermostat lists, sensors, schedule projections,
 * partner programs, connection status and errors, and callers read them through the exposed
 * observables. Outgoing traffic goes through three paths: events that handle their own ack,
 * requests whose ack is decoded into a typed Single, and requests sent without waiting for a
 * reply. connect() attaches the auth header and opens the socket. It also resets the stored
 * thermostat list and the stateSinceConnect flag, which updateThermostats reads to decide when to
 * publish.
 */
package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.data.SensorInfoResponse
import com.velnoren.sensi.api.data.SocketIoEvent
import com.velnoren.sensi.api.data.SocketIoRequest
import com.velnoren.sensi.api.data.UpdateScheduleRequest
import com.velnoren.sensi.api.data.SetScheduleActiveRequest
import com.velnoren.sensi.api.data.DeleteScheduleRequest
import com.velnoren.sensi.api.data.SocketIoResponse
import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.events.JsonIgnoreUnknownKeys
import com.velnoren.sensi.api.models.PartnerPrograms
import com.velnoren.sensi.api.models.SpotlightItem

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

import kotlinx.serialization.KSerializer

import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * The socket comes from ioWrapper for socketUrl. The scheduler is applied with subscribeOn to the
 * typed emit and to the subject-backed observables.
 */
class SocketIoDelegate(
    private val storage: Storage,
    socketUrl: String,
    socketThermostatPath: String,
    ioWrapper: IOWrapper = IOWrapper(socketThermostatPath),
    private val parser: SocketThermostatJsonParser = SocketThermostatJsonParser(),
    private val scheduler: Scheduler = Schedulers.io()
) : SocketIo {
    private val logger = LoggerFactory.getLogger(SocketIoDelegate::class.java)

    /**
     * Compared with the first disconnect argument; a disconnect with this reason also signals
     * errorObservable.
     */
    private val serverDisconnectReason = "io server disconnect"
    /**
     * Status words are matched against the "connected" event's argument, and emit uses them to
     * turn plain string acks into one-key objects.
     */
    private val acceptedStatus = "accepted"
    private val deletedStatus = "deleted"

    private val socket: Socket = ioWrapper.socket(socketUrl)
    private val json = JsonIgnoreUnknownKeys.json

    /**
     * Only disconnect() publishes to this subject.
     */
    private val analyticsEventSubject = PublishSubject.create<AnalyticsEvent>()
    val analyticsEventObservable: Observable<AnalyticsEvent> = analyticsEventSubject
    private val thermostatSubject = PublishSubject.create<List<SocketThermostat>>()
    /** Whether a state came since the last connect(); the first one is always passed on. */
    private var stateSinceConnect = false
    val thermostatObservable: Observable<List<SocketThermostat>> = thermostatSubject
    private val errorSubject = PublishSubject.create<Unit>()
    val errorObservable: Observable<Unit> = errorSubject
    /**
     * A BehaviorSubject, so each new subscriber gets the latest sensor list, which is empty until
     * the first state event.
     */
    private val sensorsSubject = BehaviorSubject.createDefault(listOf<SensorInfoResponse>())
    /**
     * A seeded placeholder that is replayed to subscribers until the first schedule_projection
     * event replaces it.
     */
    private val scheduleProjectionSubject = BehaviorSubject.createDefault(
        ScheduleProjectionInfo("", null, -1, ScheduleType.COOL, listOf(), null)
    )
    private val energyProgramsSubject = PublishSubject.create<List<EnergyPrograms>>()
    var energyProgramsObservable: Observable<List<EnergyPrograms>> = energyProgramsSubject
    private val spotlightItemsSubject = PublishSubject.create<List<SpotlightItem>>()
    var spotlightItemsObservable: Observable<List<SpotlightItem>> = spotlightItemsSubject
    /**
     * Starts as Disconnected, so status subscribers get a value even before connect() is called.
     */
    private val serverConnectionStatusSubject: BehaviorSubject<SocketState> =
        BehaviorSubject.createDefault(Disconnected("Server connection not established"))

    /**
     * Listeners are registered during construction, so they are in place before any connect()
     * call.
     */
    init {
        socket.on("connected", ::onConnected)
        socket.on("state", ::onState)
        socket.on("partners", ::onPartners)
        socket.on("disconnect", ::onDisconnect)
        socket.on("schedule_projection", ::onScheduleProjection)
        socket.on("geotoken", ::onGeoToken)
        socket.on("error", ::onError)

        // These events only produce debug logs; they change no subject.
        logSocketEvent("connecting", "socket connecting")
        logSocketEvent("connect_error", "socket connect error")
        logSocketEvent("connect_timeout", "socket connect timeout")
        logSocketEvent("reconnect", "socket reconnect")
        logSocketEvent("reconnecting", "socket reconnecting")
        logSocketEvent("reconnect_attempt", "socket reconnect attempt")
        logSocketEvent("reconnect_error", "socket reconnect error")
        logSocketEvent("reconnect_failed", "socket reconnect failed")
    }

    private fun logSocketEvent(eventName: String, message: String) {
        socket.on(eventName) {
            logger.debug("$message args:${it.map { it.toString() }}")
        }
    }

    /**
     * The raw ack arguments go straight to the event's own processResponse; this path does not
     * touch errorObservable.
     */
    override fun emit(event: IEvent<*, *>) {
        logger.debug("SocketIoDelegate.emit:socketId:${socket.id()}, event:${event.getEventName()}, ${event.toJson()}")
        socket.emit(event.getEventName(), event.toJson(), Ack{
            event.processResponse(it)
        })
    }

    override fun <T : SocketIoResponse> emit(
        request: SocketIoRequest,
        responseSerializer: KSerializer<T>
    ): Single<T> {
        logger.debug("SocketIoDelegate.emit:socketId:${socket.id()}, request:$request, ${responseSerializer}")
        // Nothing is sent until subscription, and every subscription sends the request again. The
        // ack carries (error, result): an error also signals errorObservable before failing the
        // Single.
        return Single.create<T> { emitter ->
            socket.emit(
                request.eventName,
                JSONObject(json.encodeToString(SocketIoRequest.serializer(), request)),
                Ack { args ->
                    val error = args.getOrNull(0)
                    // Any non-null first ack argument counts as an error, whatever its type.
                    if (error != null) {
                        errorSubject.onNext(Unit)
                        emitter.onError(SocketIoFailure(error))
                    } else {
                        var contents = args.getOrNull(1)
                        // A plain string reply to a schedule request becomes a one-key object,
                        // true when it is the status word
                        if (contents is String) when (request) {
                            is UpdateScheduleRequest, is SetScheduleActiveRequest ->
                                contents = JSONObject(mapOf(acceptedStatus to (contents == acceptedStatus)))
                            is DeleteScheduleRequest ->
                                contents = JSONObject(mapOf(deletedStatus to (contents == deletedStatus)))
                            else -> {}
                        }
                        // Decodes the string form of contents, whether it is the server's object
                        // or the rewritten one-key object.
                        emitter.onSuccess(json.decodeFromString(responseSerializer, contents.toString()))
                    }
                }
            )
        }.subscribeOn(scheduler)
    }

    /**
     * Reports success right after the emit call and does not wait for any reply. Unlike the typed
     * emit, it has no subscribeOn, so the emit runs on the subscribing thread, and each
     * subscription sends the request again.
     */
    override fun emitNoResponse(
        request: SocketIoRequest
    ): Single<Unit> {
        return Single.create{
            socket.emit(request.eventName, JSONObject(json.encodeToString(SocketIoRequest.serializer(), request)))
            it.onSuccess(Unit)
        }
    }

    override fun <T : SocketIoResponse> onEvent(
        event: SocketIoEvent,
        responseSerializer: KSerializer<T>
    ): Observable<T> {
        logger.info("SocketIoDelegate.onEvent: Listening to event ${event.name}")
        // defer gives each subscriber its own listener, so disposing one subscription removes only
        // that subscriber's listener.
        return Observable.defer {
            // Shared with the dispose action so the same listener instance gets removed
            var listener: Emitter.Listener? = null
            Observable.create<T> { emitter ->
                listener = Emitter.Listener { response ->
                    val value = json.decodeFromString(responseSerializer, response.first().toString())
                    // Decoded values that are Failure are dropped, with no error sent to the
                    // subscriber.
                    if (value !is Failure) {
                        emitter.onNext(value)
                    }
                }
                socket.on(event.name, listener)
            }
            .doOnDispose {
                logger.info("SocketIoDelegate.onEvent: Stop listening to event ${event.name}")
                socket.off(event.name, listener)
            }
        }
    }

    override fun scheduleProjectionObservable(): Observable<ScheduleProjectionInfo> {
        // The latest projection is replayed to each subscriber, starting with the placeholder.
        return scheduleProjectionSubject.subscribeOn(scheduler)
    }

    override fun sensorsObservable(): Observable<List<SensorInfoResponse>> {
        return sensorsSubject.subscribeOn(scheduler)
    }

    override fun serverConnectionStatus(): Observable<SocketState> {
        // replay(1).refCount() makes all subscribers use one upstream subscription and still
        // hands the latest state to each one.
        return serverConnectionStatusSubject.replay(1).refCount().subscribeOn(scheduler)
    }

    /**
     * Each call adds another transport handler. disconnect() removes all of them with
     * off("transport"), so a later connect() uses only its own token.
     */
    fun connect(authToken: String) {
        // A new connection starts from no stored list, so its first state is always passed on.
        storage.setThermostats(emptyList())
        stateSinceConnect = false
        // Adds the auth token to the request headers of every new transport
        socket.io().on("transport") { transports ->
            val transport = transports.firstOrNull() as Transport?
            transport?.on("requestHeaders") { headers ->
                logger.debug("SocketIoDelegate.connect:socketId:${socket.id()}")
                @Suppress("UNCHECKED_CAST")
                val header = headers.firstOrNull() as MutableMap<String, List<String>>
                // Sets this header on every request of the transport, replacing any value already
                // there.
                header["user-authorization"] = listOf(authToken)
            }
        }
        socket.connect()
    }

    fun disconnect() {
        logger.debug("SocketIoDelegate.disconnect:socketId:${socket.id()}")
        // The transport handlers live on the manager, not on the socket, so they are removed
        // there.
        val manager = socket.io()
        manager.off("transport")
        // The analytics event is published before the socket is disconnected.
        analyticsEventSubject.onNext(
            AnalyticsEvent(
                "disconnecting socket",
                mapOf(
                    "socketId" to socket.id()
                )
            )
        )
        socket.disconnect()
    }

    fun isConnected(): Boolean = socket.connected()

    /**
     * Only the first argument is used; the parser turns it into thermostat objects.
     */
    private fun onState(args: Array<Any>) {
        logger.info("SocketIoDelegate.onState socketId:${socket.id()}, args:$args")
        updateThermostats(args.first())
    }

    private fun onGeoToken(args: Array<Any?>) {
        logger.info("SocketIoDelegate.onGeoToken, args:$args")
    }

    private fun onDisconnect(args: Array<Any?>) {
        logger.info("SocketIoDelegate.onDisconnect, args:$args")
        // When no reason is given, arg is null, and toString() turns the status text into "null".
        val arg = args.firstOrNull() as String?
        if (arg == serverDisconnectReason) {
            errorSubject.onNext(Unit)
        }
        serverConnectionStatusSubject.onNext(Disconnected(arg.toString()))
    }

    /**
     * Only "accepted" gives Connected with the socket id. Any other value, including "deleted" or
     * none, gives Disconnected; for example, "deleted" becomes Disconnected("Check server
     * response: deleted").
     */
    private fun onConnected(args: Array<Any?>) {
        logger.info("SocketIoDelegate.onConnected, args:$args")
        val status = args.firstOrNull() as String?
        val state = when (status) {
            acceptedStatus -> Connected(socket.id())
            deletedStatus -> Disconnected("Check server response: $status")
            else -> Disconnected("Check server response: $status")
        }
        serverConnectionStatusSubject.onNext(state)
    }

    private fun onError(args: Array<Any?>) {
        logger.info("SocketIoDelegate.onError, args:$args")
        errorSubject.onNext(Unit)
    }

    /**
     * One partners payload feeds two streams. Spotlight items are emitted before energy programs.
     */
    private fun onPartners(args: Array<Any?>) {
        logger.info("SocketIoDelegate.onPartners, args:$args")
        val partners = json.decodeFromString<PartnerPrograms>(args.first().toString())
        spotlightItemsSubject.onNext(partners.spotlightItems)
        energyProgramsSubject.onNext(partners.energyPrograms)
    }

    private fun onScheduleProjection(args: Array<Any?>) {
        logger.info("SocketIoDelegate.onScheduleProjection, args:$args")
        // Only the result field of the decoded response is forwarded to subscribers.
        val response =
            json.decodeFromString<ScheduleProjectionInfoResponse>(args.first().toString())
        scheduleProjectionSubject.onNext(response.result)
    }

    private fun updateThermostats(args: Any) {
        val freshThermostats = parser.deviceStates(args)

        updateThermostats(freshThermostats)
    }

    private fun updateThermostats(freshThermostats: List<SocketThermostat>) {
        val thermostats = storage.thermostats()
        var areThermostatsChanged = false
        // Subscribers get the first state after connect (an account without thermostats too), then
        // only a non-empty list that differs from the stored one. For example, stored [] and fresh
        // [A] gives an event, while stored [A] and fresh [A] does not.
        if (!stateSinceConnect || freshThermostats.isNotEmpty() && freshThermostats != thermostats) {
            areThermostatsChanged = true
        }
        // The flag is set after the check, so only the first state after connect() skips the
        // comparison.
        stateSinceConnect = true
        // The stored list is always replaced, even by an empty list. For example, with stored [A],
        // a fresh [] publishes no thermostat event but stores []. A later fresh [A] then differs
        // from the stored list and does publish.
        storage.setThermostats(freshThermostats)
        // Sensors are published on every state, even when the thermostat list is unchanged.
        // Thermostats without a state or without sensors are left out.
        sensorsSubject.onNext(freshThermostats.mapNotNull { t -> t.state?.sensors?.let { SensorInfoResponse(t.icdId, it) } })
        if (areThermostatsChanged) {
            thermostatSubject.onNext(freshThermostats)
        }
    }
}
