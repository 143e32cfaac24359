/*
 * Wraps a socket.io client for the thermostat real-time service and turns its events into Rx
 * streams. connect builds the client from the stored URL and path, and registers listeners for
 * state, schedule projection, geofencing token, connection and error events. It then opens the
 * connection. disconnect tears the client down and pushes an empty thermostat list. The nullable
 * socket field is the shared state: connect does nothing while it is set, and disconnect() and the
 * disconnect handler clear it so a later connect builds a fresh client. emit sends IEvent payloads
 * and routes the server's acknowledgement back to the event.
 */
package com.velnoren.sensi.api

import com.common.Storage
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.events.JsonIgnoreUnknownKeys
import com.velnoren.sensi.api.events.ScheduleProjectionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Key for the geofencing token
 */
val GEOFENCING_TOKEN_KEY = "geotoken"

/**
 * By default the IOWrapper is built from the stored thermostat path, and a new JsonParser is
 * created; callers can pass their own.
 */
class Socket constructor(
    val storage: Storage,
    private val ioWrapper: IOWrapper = IOWrapper(storage.getStringValue(SOCKET_THERMOSTAT_PATH)),
    private val jsonParser: JsonParser = JsonParser()
) {
    private var socket: io.socket.client.Socket?
    private val logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Read from the current client on every access, so it is null before connect and after
     * disconnect, and log lines then show "null".
     */
    private val socketId get() = socket?.id()

    private val publishSubject: PublishSubject<List<SocketThermostat>> = PublishSubject.create()
    private val scheduleProjectionSubject: PublishSubject<ScheduleProjectionInfo> =
        PublishSubject.create()
    /**
     * The subjects are exposed only as Observable, so subscribers cannot push values; as
     * PublishSubjects they give late subscribers no earlier values.
     */
    val observable: Observable<List<SocketThermostat>> = publishSubject
    val scheduleProjectionObservable: Observable<ScheduleProjectionInfo> = scheduleProjectionSubject

    private val errorSubject: PublishSubject<Unit> = PublishSubject.create()
    val errorObservable: Observable<Unit> = errorSubject

    private val appseeEventSubject: PublishSubject<AppseeEvent> = PublishSubject.create()
    val appseeEventObservable: Observable<AppseeEvent> = appseeEventSubject

    /**
     * A BehaviorSubject, so each new subscriber first receives the most recent connected or
     * disconnected status.
     */
    private val connectionStatusSubject: BehaviorSubject<SocketConnectionStatus> =
        BehaviorSubject.create()
    val connectionStatus: Observable<SocketConnectionStatus> = connectionStatusSubject

    init {
        socket = null
    }

    fun connect(authToken: String) {
        // Without this guard a second call would replace the field and leave the earlier client's
        // listeners running.
        if (socket != null) {
            logger.info("Socket.connect was called before disconnect.")
            return
        }

        val socketUrl = storage.getStringValue(SOCKET_URL)
        val createdSocket = ioWrapper.socket(socketUrl, createOptions())
        socket = createdSocket

        // Hooked on the manager returned by io(), so every transport it opens, including on
        // reconnect, gets the Authorization header.
        socket?.io()?.on(io.socket.engineio.client.Socket.EVENT_TRANSPORT,
            onTransport(authToken))

        socket?.on("state", object : TyepedEmitterListener<JSONArray>() {
            public override fun handle(item: JSONArray) {
                logger.debug(socketId + " received message on state from server " + item + "}")
                // The parser turns the state array into the List<SocketThermostat> that observable
                // delivers.
                publishSubject.onNext(jsonParser.parse(item))
            }
        })
        socket?.on("schedule_projection", object : TyepedEmitterListener<JSONObject>() {
            public override fun handle(item: JSONObject) {
                logger.debug(socketId + " received message on schedule projection from server " + item + "}")
                val scheduleProjectionInfo = Gson().fromJson<ScheduleProjectionInfo>(item.toString(), object :
                    TypeToken<ScheduleProjectionInfo>() {

                }.type)
                scheduleProjectionSubject.onNext(scheduleProjectionInfo)
            }
        })

        socket?.on(GEOFENCING_TOKEN_KEY, object : TyepedEmitterListener<JSONObject>() {
            public override fun handle(item: JSONObject) {
                logger.debug("$socketId received message on $GEOFENCING_TOKEN_KEY from server $item}")

                val update = JsonIgnoreUnknownKeys.json.decodeFromString(GeofenceTokenUpdate.serializer(), item.toString())
                // The key is the prefix joined to the icdId; for example, icdId "abc" is stored
                // under "geotokenabc", and a later update for the same id overwrites it.
                storage.storeStringValue(GEOFENCING_TOKEN_KEY + update.icdId, update.geofencingToken)
            }
        })
        socket?.on(io.socket.client.Socket.EVENT_DISCONNECT) {
            connectionStatusSubject.onNext(
                SocketDisconnected(
                    io.socket.client.Socket.EVENT_DISCONNECT
                )
            )
            // The field is cleared only if it still holds this client; if disconnect() and a new
            // connect ran in between, the newer client is kept.
            if (socket === createdSocket) socket = null
            appseeEventSubject.onNext(AppseeEvent("socket disconnected"))
        }
        socket?.on(io.socket.client.Socket.EVENT_CONNECT) {
            connectionStatusSubject.onNext(SocketConnected(socketId))
            appseeEventSubject.onNext(AppseeEvent("socket connected", mapOf("socketId" to
                socketId.toString())))
        }

        sendEventToAppsee(io.socket.client.Socket.EVENT_CONNECTING, "socket connecting")
        sendEventToAppsee(io.socket.client.Socket.EVENT_CONNECT_ERROR, "socket connect error")
        sendEventToAppsee(io.socket.client.Socket.EVENT_CONNECT_TIMEOUT, "socket connect timeout")
        sendEventToAppsee(io.socket.client.Socket.EVENT_RECONNECT, "socket reconnect")
        sendEventToAppsee(io.socket.client.Socket.EVENT_RECONNECTING, "socket reconnecting")
        sendEventToAppsee(io.socket.client.Socket.EVENT_RECONNECT_ATTEMPT, "socket reconnect attempt")
        sendEventToAppsee(io.socket.client.Socket.EVENT_RECONNECT_ERROR, "socket reconnect error")
        sendEventToAppsee(io.socket.client.Socket.EVENT_RECONNECT_FAILED, "socket reconnect failed")
        // On error the handler reports a disconnected status, closes the client and signals
        // errorObservable; because errorSubject is then completed, it delivers no further errors
        // for later connections.
        socket?.on(io.socket.client.Socket.EVENT_ERROR) {
            logger.error(socketId + " Error from server " + it + "}")
            connectionStatusSubject.onNext(
                SocketDisconnected(
                    io.socket.client.Socket.EVENT_ERROR
                )
            )
            socket?.disconnect()
            errorSubject.onNext(Unit)
            errorSubject.onComplete()
            // The error arguments become a map keyed by position; for example, args [e] become
            // {"0": e}.
            appseeEventSubject.onNext(AppseeEvent("socket error", it.mapIndexed { index, any -> index
                .toString() to any }.toMap()))
        }

        // Called last, so every listener above is registered before any event can arrive.
        socket?.connect()
    }

    fun disconnect() {
        logger.info("$socketId Disconnect")
        appseeEventSubject.onNext(AppseeEvent("disconnecting socket"))
        socket?.disconnect()
        // Clearing the field here makes the later disconnect callback's identity check fail, so
        // that callback leaves the field alone.
        socket = null
        // An empty list tells state subscribers that no thermostats are connected.
        publishSubject.onNext(emptyList())
    }

    fun emit(event: IEvent<*, *>) {
        logger.debug("$socketId Emitting Message to server ${event.getEventName()} ${event.toJson()}")
        // Without a socket the safe call skips the send, and no response reaches the event;
        // otherwise the acknowledgement arguments are passed to event.processResponse.
        socket?.emit(event.getEventName(), event.toJson(), Ack { args ->
            event.processResponse(args)
        })
    }

    fun isConnected() = socket?.connected() ?: false

    private fun onTransport(authToken: String): Emitter.Listener {
        return object : TyepedEmitterListener<Transport>() {
            public override fun handle(transport: Transport) {
                transport.on(io.socket.engineio.client.Transport.EVENT_REQUEST_HEADERS,
                    onRequestHeaders(authToken)
                )
            }
        }
    }

    private fun onRequestHeaders(authToken: String): Emitter.Listener {
        return object : TyepedEmitterListener<MutableMap<String, MutableList<String>>>() {
            public override fun handle(headers: MutableMap<String, MutableList<String>>) {
                // put replaces any Authorization values already in the request headers with the
                // single bearer token.
                headers.put("Authorization", mutableListOf("Bearer $authToken"))
            }
        }
    }

    private fun createOptions(): IO.Options {
        val options = IO.Options()
        options.path = storage.getStringValue(SOCKET_THERMOSTAT_PATH)
        // Only the websocket transport is allowed, so no polling fallback is tried.
        options.transports = arrayOf<String>("websocket")
        val capabilities = arrayOf<String>(
                "display_humidity",
                "operating_mode_settings",
                "fan_mode_settings",
                "indoor_equipment",
                "outdoor_equipment",
                "indoor_stages",
                "outdoor_stages",
                "continuous_backlight",
                "degrees_fc",
                "display_time",
                "keypad_lockout",
                "temp_offset",
                "compressor_lockout",
                "boost",
                "heat_cycle_rate",
                "heat_cycle_rate_steps",
                "cool_cycle_rate",
                "cool_cycle_rate_steps",
                "aux_cycle_rate",
                "aux_cycle_rate_steps",
                "early_start",
                "min_heat_setpoint",
                "max_heat_setpoint",
                "min_cool_setpoint",
                "max_cool_setpoint"
        )
        // The names are sent as one comma-joined query value, e.g.
        // "capabilities=display_humidity,operating_mode_settings,…".
        options.query = "capabilities=${capabilities.joinToString(",")}"
        return options
    }

    // Casts the first emitted argument to the expected type
    private abstract class TyepedEmitterListener<T> : Emitter.Listener {
        public override fun call(vararg args: Any) {
            // Only the first argument is used. An empty argument list throws an index exception,
            // and because T is erased, a value of the wrong type fails only where handle uses it.
            this.handle(args[0] as T)
        }

        abstract fun handle(item: T)
    }

    /**
     * Must run after the socket field is assigned, since registration goes through the safe call
     * and is skipped when the field is null.
     */
    private fun sendEventToAppsee(socketEventName: String, appseeEventName: String) {
        socket?.on(socketEventName) {
            appseeEventSubject.onNext(AppseeEvent(appseeEventName))
        }
    }
}
