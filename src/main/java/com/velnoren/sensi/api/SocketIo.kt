/*
 * Defines a reactive socket client: abstract members send requests, listen for server events and
 * expose streams for connection state, sensors and schedule projections. Payloads are decoded with
 * the KSerializer the caller passes. The schedule methods have default bodies that build a request
 * object and route it through the generic emit, so an implementer supplies only the abstract
 * members. The Completable variants drop the decoded response with ignoreElement and report only
 * success or error.
 */
package com.velnoren.sensi.api

import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.data.CreateScheduleResponse
import com.velnoren.sensi.api.data.DeleteScheduleRequest
import com.velnoren.sensi.api.data.DeletedScheduleResponse
import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import com.velnoren.sensi.api.data.SchedulesDTO
import com.velnoren.sensi.api.data.SchedulesRequest
import com.velnoren.sensi.api.data.SetScheduleActiveRequest
import com.velnoren.sensi.api.data.StringAcceptedResponse
import com.velnoren.sensi.api.data.UpdateScheduleRequest
import com.velnoren.sensi.api.data.UpdatedScheduleResponse
import com.velnoren.sensi.api.data.SensorInfoResponse
import com.velnoren.sensi.api.data.SocketIoEvent
import com.velnoren.sensi.api.data.SocketIoRequest
import com.velnoren.sensi.api.data.SocketIoResponse
import com.velnoren.sensi.api.events.IEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.serialization.KSerializer

interface SocketIo {
    fun emit(event: IEvent<*, *>)
    /**
     * Used for requests whose reply is not decoded, so the Single carries only Unit.
     */
    fun emitNoResponse(request: SocketIoRequest): Single<Unit>
    /**
     * The Single yields the reply decoded by responseSerializer, and that serializer fixes T.
     */
    fun <T: SocketIoResponse> emit(request: SocketIoRequest, responseSerializer: KSerializer<T>): Single<T>
    /**
     * Returns an Observable rather than a Single, so one subscription can receive many payloads of
     * the event.
     */
    fun <T: SocketIoResponse> onEvent(event: SocketIoEvent, responseSerializer: KSerializer<T>): Observable<T>
    fun scheduleProjectionObservable(): Observable<ScheduleProjectionInfo>
    fun sensorsObservable(): Observable<List<SensorInfoResponse>>
    fun serverConnectionStatus(): Observable<SocketState>

    // The schedule events: each sends its request and decodes the acknowledged answer.
    fun requestScheduleV2(icdId: String, scale: String): Single<SchedulesDTO> =
        emit(SchedulesRequest(icdId, scale), SchedulesDTO.serializer())

    /**
     * Completes once the reply decodes as a CreateScheduleResponse, whose content is discarded.
     */
    fun createSchedule(createScheduleRequest: CreateScheduleRequest): Completable =
        emit(createScheduleRequest, CreateScheduleResponse.serializer()).ignoreElement()

    fun updateSchedule(updateScheduleRequest: UpdateScheduleRequest): Completable =
        emit(updateScheduleRequest, UpdatedScheduleResponse.serializer()).ignoreElement()

    fun deleteSchedule(icdId: String, scale: String, scheduleId: Int): Completable =
        emit(DeleteScheduleRequest(icdId, scheduleId), DeletedScheduleResponse.serializer()).ignoreElement()

    fun activateSchedule(icdId: String, scale: String, scheduleId: Int): Completable =
        emit(SetScheduleActiveRequest(icdId, scheduleId), StringAcceptedResponse.serializer()).ignoreElement()
}
