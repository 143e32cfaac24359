/*
 * Turns an optional socket demand status into demand levels, a current demand kind and the last
 * running mode. Missing data becomes zero, NONE or UNKNOWN. A behavior subject starts at the
 * reported last mode and also accepts user selections. Observers receive only changed modes.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.ISocketDemandStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

class DemandModel(private val socketDemandStatus: ISocketDemandStatus?) {
    /**
     * The seed is read from the demand status when the object is constructed, so later changes to
     * that status are not pushed here.
     */
    private val modeSubject = BehaviorSubject.createDefault(lastMode)
    val lastRunningModeObservable: Observable<LastRunningMode> = modeSubject.distinctUntilChanged()
    fun userSelectedMode(lastRunningMode: LastRunningMode) = modeSubject.onNext(lastRunningMode)

    /**
     * Each level is converted to Int and treated as 0 when the status or the field is null.
     */
    fun getAux() = socketDemandStatus?.aux?.toInt() ?: 0
    fun getCool() = socketDemandStatus?.cool?.toInt() ?: 0
    fun getHeat() = socketDemandStatus?.heat?.toInt() ?: 0

    val demandStatus: DemandStatus
        get() = when {
            getCool() > 0 -> DemandStatus.COOL
            getHeat() > 0 -> DemandStatus.HEAT
            getAux() > 0 -> DemandStatus.AUX
            else -> DemandStatus.NONE
        }

    val lastMode: LastRunningMode
        get() {
            val last = socketDemandStatus?.last ?: return LastRunningMode.UNKNOWN
            return LastRunningMode.get(last)
        }

    val lastStart: DateTime?
        get() = socketDemandStatus?.lastStart

    fun isDemanding(status: DemandStatus): Boolean {
        return when (status) {
            DemandStatus.COOL -> getCool().isDemanding()
            DemandStatus.HEAT -> getHeat().isDemanding()
            DemandStatus.AUX -> getAux().isDemanding()
            DemandStatus.NONE -> false
        }
    }
}

/**
 * Any positive level counts as demanding, so zero and negative values do not.
 */
private fun Int.isDemanding() = this > 0
