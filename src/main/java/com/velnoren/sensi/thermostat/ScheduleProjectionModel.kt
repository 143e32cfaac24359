/*
 * Exposes the network's schedule projection stream as IScheduleProjection values and lets callers
 * request a projection for one thermostat. Results arrive on observable, not from the send call.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.events.GetScheduleProjectionEvent
import io.reactivex.Observable

class ScheduleProjectionModel @JvmOverloads constructor (private val network: Network) {
    /**
     * Drops projections missing icdid, scheduleMode or setpoints before wrapping them, so the
     * wrapper built here never iterates a null setpoint list.
     */
    val observable = network.scheduleProjectionObservable
            .filter { scheduleProjection -> scheduleProjection.icdid != null && scheduleProjection.scheduleMode != null
                    && scheduleProjection.setpoints != null }
            .map<IScheduleProjection> { scheduleProjection -> com.velnoren.sensi.thermostat.ScheduleProjection(scheduleProjection) }

    fun sendGetProjectionEvent(icdid: String, scale: String? = null) {
        val event = GetScheduleProjectionEvent(icdid, scale)
        network.eventSubscriber.accept(event)
    }
}
