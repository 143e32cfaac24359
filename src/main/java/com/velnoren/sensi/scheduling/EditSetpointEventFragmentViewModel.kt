/*
 * Holds the heat and cool setpoints of one schedule setpoint under edit and steps each of them by
 * one within the configured limits. Every step is pushed to sharedEvent first, and the local value
 * and its BehaviorSubject change only when that update returns true. The dead band couples the two
 * values: lowering cool too close to heat first lowers heat, and raising heat too close to cool
 * first raises cool. If that preliminary push fails, the requested step is dropped. A setpoint
 * that is absent, as in cool-only or heat-only events, stays null, and its subject emits
 * Int.MAX_VALUE.
 */
package com.velnoren.sensi.scheduling

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.thermostat.SetpointLimitSetting
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

/**
 *  ViewModel for EditSetpointEventFragment
 */
class EditSetpointEventFragmentViewModel(
    editScheduleSharedViewModel: EditSetpointEvent,
    scheduleSetpoint: ScheduleSetPoint? = editScheduleSharedViewModel.editScheduleSetpoint(),
    setpointLimits: SetpointLimitSetting = editScheduleSharedViewModel.setpointLimits(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val sharedEvent: EditSetpointEvent = editScheduleSharedViewModel

    private var heatSetpoint: Int? = null
    /**
     * This equals the default that the heat and cool subjects emit when their setpoint is absent.
     */
    private val hideGroupValue: Int = Int.MAX_VALUE
    private val heatSubject: Subject<Int>
    val heatObservable: Observable<Int>

    private var coolSetpoint: Int? = null
    private val coolSubject: Subject<Int>
    val coolObservable: Observable<Int>

    private val deadBand: Int
    val coolMinSetting: Int
    val coolMaxCap: Int

    val heatMaxSetting: Int
    val heatMinCap: Int

    val startTime: String?
    val sensorGroup: SensorGroupInfo?


    init {
        val setpoint = scheduleSetpoint
        heatSetpoint = when (setpoint) {
            is AutoSetPoint -> setpoint.heat
            is CoolSetPoint -> null
            is HeatSetPoint -> setpoint.heat
            null -> null
        }
        // The BehaviorSubject replays its latest value to each new subscriber, and it starts with
        // Int.MAX_VALUE when there is no heat setpoint.
        heatSubject = BehaviorSubject.createDefault(heatSetpoint ?: Int.MAX_VALUE)
        // subscribeOn moves the subscription onto the given scheduler, which is the computation
        // scheduler unless the caller supplies another.
        heatObservable = heatSubject.subscribeOn(scheduler)

        coolSetpoint = when (setpoint) {
            is AutoSetPoint -> setpoint.cool
            is CoolSetPoint -> setpoint.cool
            is HeatSetPoint -> null
            null -> null
        }
        coolSubject = BehaviorSubject.createDefault(coolSetpoint ?: Int.MAX_VALUE)
        coolObservable = coolSubject.subscribeOn(scheduler)

        deadBand = setpointLimits.deadBand
        coolMinSetting = setpointLimits.minCoolSetpointSetting
        coolMaxCap = setpointLimits.maxCoolSetpointCap
        heatMaxSetting = setpointLimits.maxHeatSetpointSetting
        heatMinCap = setpointLimits.minHeatSetpointCap
        startTime = setpoint?.getTwelveHourTime()
        sensorGroup = setpoint?.getSensorGroup()
    }


    // True when the cool value is closer to the heat value than the dead band allows
    private fun isCoolWithinDeadBand(newCoolVal: Int, currentHeatVal: Int): Boolean {
        // For example, with heat 70 and deadBand 3, a cool value of 72 is below 73 and so counts
        // as inside the dead band.
        return newCoolVal < currentHeatVal + deadBand
    }


    fun decrementCool() {
        Timber.d("EditSetpointEventFragmentViewModel.decrementCool:$coolSetpoint")
        coolSetpoint?.let {
            if (it > coolMinSetting) {
                val newVal = it - 1
                // Short-circuiting means decrementHeat runs only when a heat setpoint exists and
                // the new cool value would breach the dead band. For example, with cool 73, heat
                // 70 and deadBand 3, the new value 72 is below 73, so heat first drops to 69. If
                // heat is already at heatMinCap, cool stays at 73.
                if (heatSetpoint == null || !isCoolWithinDeadBand(newVal, heatSetpoint!!) || decrementHeat()) {
                    if (sharedEvent.updateCool(newVal)) {
                        coolSetpoint = newVal
                        coolSubject.onNext(newVal)
                        Timber.d("EditSetpointEventFragmentViewModel.decrementCool:$coolSetpoint")
                    }
                }
            }
        }
    }


    /**
     * Returns true only when the heat value actually moved, and decrementCool relies on this to
     * decide whether to continue.
     */
    fun decrementHeat(): Boolean {
        Timber.d("EditSetpointEventFragmentViewModel.decrementHeat:$heatSetpoint")
        heatSetpoint?.let {
            if (it > heatMinCap) {
                val newVal = it - 1
                if (sharedEvent.updateHeat(newVal)) {
                    heatSetpoint = newVal
                    heatSubject.onNext(newVal)
                    Timber.d("EditSetpointEventFragmentViewModel.decrementHeat:$heatSetpoint")
                    return true
                }
            }
        }
        return false
    }


    fun getHideGroupValue(): Int = hideGroupValue


    fun hourOfDayMinute(): Pair<Int, Int> {
        // Reads the setpoint from sharedEvent again, rather than using the one passed to the
        // constructor.
        val setpoint: ScheduleSetPoint? = sharedEvent.editScheduleSetpoint()
        setpoint?.let {
            it.time?.let { localTime ->
                val (hourOfDay, minuteOfHour) = localTime.split(":").map { s -> s.toInt() }
                return Pair(hourOfDay, minuteOfHour)
            }
        }
        // Falls back to 12:00 when there is no setpoint or it has no time.
        return Pair(12, 0)
    }


    /**
     * Returns true only when cool moved, which lets incrementHeat treat a failed cool push as a
     * blocker.
     */
    fun incrementCool(): Boolean {
        Timber.d("EditSetpointEventFragmentViewModel.incrementCool:$coolSetpoint")
        coolSetpoint?.let {
            if (it < coolMaxCap) {
                val newVal = it + 1

                if (sharedEvent.updateCool(newVal)) {
                    coolSetpoint = newVal
                    coolSubject.onNext(newVal)
                    Timber.d("EditSetpointEventFragmentViewModel.incrementCool:$coolSetpoint")
                    return true
                }
            }
        }
        return false
    }


    fun incrementHeat() {
        Timber.d("EditSetpointEventFragmentViewModel.incrementHeat:$heatSetpoint")
        heatSetpoint?.let {
            if (it < heatMaxSetting) {
                val newVal = it + 1
                // For example, with heat 70, cool 73 and deadBand 3, the new heat is 71 and 73 is
                // below 74, so cool first rises to 74. If cool is at coolMaxCap, heat stays at 70.
                if (coolSetpoint == null || !isCoolWithinDeadBand(coolSetpoint!!, newVal) || incrementCool()) {
                    if (sharedEvent.updateHeat(newVal)) {
                        heatSetpoint = newVal
                        heatSubject.onNext(newVal)
                        Timber.d("EditSetpointEventFragmentViewModel.incrementHeat:$heatSetpoint")
                    }
                }
            }
        }
    }


    fun removeSetpoint(): Boolean {
        return sharedEvent.removeSetpoint()
    }


    fun updateTime(hourOfDay: Int, minuteOfHour: Int): String? {
        // Rounds minutes down to a quarter hour, for example 37 becomes 30 and 14 becomes 0.
        // Exactly 15, 30 and 45, and any value outside 0 to 59, fall to the else branch and pass
        // through unchanged.
        val minutes = when (minuteOfHour) {
            in 0 until 15 -> 0
            in 16 until 30 -> 15
            in 31 until 45 -> 30
            in 46 until 60 -> 45
            else -> minuteOfHour
        }
        // For example, 7 and 37 produce "07:30", and sharedEvent's result is returned as is.
        val localTime = String.format("%02d:%02d", hourOfDay, minutes)
        return sharedEvent.updateTime(localTime)
    }

}
