package com.velnoren.sensi.api

import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import com.velnoren.sensi.api.data.SensorInfoResponse
import com.velnoren.sensi.api.data.SocketIoEvent
import com.velnoren.sensi.api.data.SocketIoRequest
import com.velnoren.sensi.api.data.SocketIoResponse
import com.velnoren.sensi.api.events.IEvent
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.serialization.KSerializer

interface SocketIo {
    fun emit(event: IEvent<*, *>)
    /**
     * Resolves to Unit, since no reply payload is decoded.
     */
    fun emitNoResponse(request: SocketIoRequest): Single<Unit>
    /**
     * The reply is decoded with responseSerializer and delivered once through the Single.
     */
    fun <T: SocketIoResponse> emit(request: SocketIoRequest, responseSerializer: KSerializer<T>): Single<T>
    /**
     * Each matching pushed event is decoded with responseSerializer and emitted.
     */
    fun <T: SocketIoResponse> onEvent(event: SocketIoEvent, responseSerializer: KSerializer<T>): Observable<T>
    fun scheduleProjectionObservable(): Observable<ScheduleProjectionInfo>
    fun sensorsObservable(): Observable<List<SensorInfoResponse>>
    fun serverConnectionStatus(): Observable<SocketState>
}
