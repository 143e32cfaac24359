/*
 * Contract for views that publish schedule projection hold clicks as an Observable.
 */
package com.velnoren.sensi.environmentalcontrols.scheduleprojection

import io.reactivex.Observable

interface ScheduleProjectionHoldInterface {
    fun clickEventObservable(): Observable<ScheduleProjectionHoldEvent>
}
