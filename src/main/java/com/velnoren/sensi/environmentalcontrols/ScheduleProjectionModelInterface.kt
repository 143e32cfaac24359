/*
 * Declares how callers request schedule projection data for a device identified by icdId, observe
 * the replies as a stream, and cancel a hold.
 */
package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * [ScheduleProjectionModelInterface] data interface for schedule projection
 */
interface ScheduleProjectionModelInterface {
    fun getScheduleProjectionObservable(): Observable<ScheduleProjectionInfo>
    fun sendGetProjectionEvent(icdId: String, scale: String? = null)
    fun cancelHold(icdId: String): Completable
}
