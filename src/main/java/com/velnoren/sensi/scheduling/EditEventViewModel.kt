/*
 * Lets a user step the heat and cool values of one staged schedule setpoint and change its time.
 * Each change goes to an EditSetpointEvent, and the values it accepts are exposed as StateFlows
 * for the UI. Starting values and limits come from that same event source when they are not passed
 * in. Heat and cool steps keep the two values at least deadBand apart by moving the other side
 * first, so decrementCool may lower heat and incrementHeat may raise cool.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.scheduling_v2.composables.DecrementCoolSetpoint
import com.velnoren.sensi.scheduling_v2.composables.DecrementHeatSetpoint
import com.velnoren.sensi.scheduling_v2.composables.EditEventAction
import com.velnoren.sensi.scheduling_v2.composables.IncrementCoolSetpoint
import com.velnoren.sensi.scheduling_v2.composables.IncrementHeatSetpoint
import com.velnoren.sensi.scheduling_v2.composables.UpdateTime

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.thermostat.SetpointLimitSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class EditEventViewModel(
  editScheduleSharedViewModel: EditSetpointEvent,
  scheduleSetPoint: ScheduleSetPoint? = editScheduleSharedViewModel.editScheduleSetpoint(),
  setpointLimits: SetpointLimitSetting = editScheduleSharedViewModel.setpointLimits()
) : ViewModel() {
  private val editSetpointEvent = editScheduleSharedViewModel
  /**
   * Local copy of the heat value; it is null for a cool-only setpoint or when there is no
   * setpoint, and then the heat steppers do nothing.
   */
  private var heatSetpoint: Int?
  init {
    heatSetpoint = when (scheduleSetPoint) {
      is CoolSetPoint -> null
      is HeatSetPoint -> scheduleSetPoint.heat
      is AutoSetPoint -> scheduleSetPoint.heat
      null -> null
    }
  }
  private var coolSetpoint: Int?
  init {
    coolSetpoint = when (scheduleSetPoint) {
      is CoolSetPoint -> scheduleSetPoint.cool
      is HeatSetPoint -> null
      is AutoSetPoint -> scheduleSetPoint.cool
      null -> null
    }
  }
  private val deadBand = setpointLimits.deadBand
  val coolMinSetting = setpointLimits.minCoolSetpointSetting
  val coolMaxCap = setpointLimits.maxCoolSetpointCap
  val heatMaxSetting = setpointLimits.maxHeatSetpointSetting
  val heatMinCap = setpointLimits.minHeatSetpointCap
  /**
   * Time as it was at construction; unlike timeLabel it never changes.
   */
  val startTime = scheduleSetPoint?.twelveHourTime

  private val timeLabelState = MutableStateFlow(scheduleSetPoint?.twelveHourTime ?: "")
  val timeLabel = timeLabelState.asStateFlow()

  private val heatLabelState = MutableStateFlow(heatSetpoint)
  val heatLabel = heatLabelState.asStateFlow()

  private val coolLabelState = MutableStateFlow(coolSetpoint)
  val coolLabel = coolLabelState.asStateFlow()

  fun decrementCool() {
    Timber.d("EditSetpointEventFragmentViewModel.decrementCool:$coolSetpoint")

    // Example with heat 68 and deadBand 2: cool 70 becomes 69, which is below 70, so heat must
    // first drop to 67; if decrementHeat refuses, cool stays 70. Cool never goes below
    // coolMinSetting.
    coolSetpoint?.takeIf { it > coolMinSetting }?.minus(1)?.let { newCoolSetpoint ->
      // Heat has to drop first to keep the dead band; give up if it cannot
      newCoolSetpoint.takeUnless {
        heatSetpoint?.takeIf { newCoolSetpoint < it + deadBand }?.let { !decrementHeat() } ?: false
      }
    }?.let { newCool ->
      if (editSetpointEvent.updateCool(newCool)) {
        newCool
      } else {
        null
      }
    }?.let {
      coolSetpoint = it
      coolLabelState.value = it
      Timber.d("EditSetpointEventFragmentViewModel.decrementCool:$coolSetpoint")
    }
  }

  /**
   * Lowers heat by one, never below heatMinCap, and returns whether the event source accepted it
   * so decrementCool can tell whether room was made.
   */
  fun decrementHeat(): Boolean {
    Timber.d("EditSetpointEventFragmentViewModel.decrementHeat:$heatSetpoint")

    heatSetpoint?.takeIf { it > heatMinCap }?.minus(1)?.let { newHeatSetpoint ->
      if (editSetpointEvent.updateHeat(newHeatSetpoint)) {
        newHeatSetpoint
      } else {
        null
      }
    }?.let {
      heatSetpoint = it
      heatLabelState.value = it
      Timber.d("EditSetpointEventFragmentViewModel.decrementHeat:$heatSetpoint")
      return true
    }

    return false
  }

  /**
   * Reads the time from the currently staged setpoint rather than from timeLabel and splits
   * "HH:mm" into hour and minute, e.g. "07:45" gives 7 to 45; falls back to 12 to 0 when there is
   * no setpoint or no time.
   */
  fun hourOfDayMinute(): Pair<Int, Int> {
    val pair = editSetpointEvent.editScheduleSetpoint()?.let { setPoint ->
      setPoint.time?.run {
        split(":").map { it.toInt() }.let { it[0] to it[1] }
      }
    } ?: (12 to 0)
    return pair
  }

  fun incrementCool(): Boolean {
    Timber.d("EditSetpointEventFragmentViewModel.incrementCool:$coolSetpoint")
    // Stops at coolMaxCap; the Boolean result lets incrementHeat know whether cool made room.
    coolSetpoint?.takeUnless { it >= coolMaxCap }?.plus(1)?.let { newCoolSetpoint ->
      if (editSetpointEvent.updateCool(newCoolSetpoint)) {
        newCoolSetpoint
      } else {
        null
      }
    }?.let {
      coolSetpoint = it
      coolLabelState.value = it
      Timber.d("EditSetpointEventFragmentViewModel.incrementCool:$coolSetpoint")
      return true
    }

    return false
  }

  fun incrementHeat() {
    Timber.d("EditSetpointEventFragmentViewModel.incrementHeat:$heatSetpoint")
    // Example with cool 70 and deadBand 2: heat 68 becomes 69, and 70 is below 71, so cool is
    // raised to 71 first; if that fails, heat stays 68.
    heatSetpoint?.takeUnless { it >= heatMaxSetting }?.plus(1)?.let { newHeatSetpoint ->
      // Cool has to rise first to keep the dead band; give up if it cannot
      newHeatSetpoint.takeUnless {
        coolSetpoint?.takeUnless { it >= newHeatSetpoint + deadBand }?.let { !incrementCool() } ?: false
      }
    }?.let { newHeat ->
      if (editSetpointEvent.updateHeat(newHeat)) {
        newHeat
      } else {
        null
      }
    }?.let {
      heatSetpoint = it
      heatLabelState.value = it
      Timber.d("EditSetpointEventFragmentViewModel.incrementHeat:$heatSetpoint")
    }
  }

  fun updateTime(hourOfDay: Int, minuteOfHour: Int) {
    // Round the minute down to the quarter hour
    val minute = when (minuteOfHour) {
      in 0..14 -> 0
      in 16..29 -> 15
      in 31..44 -> 30
      in 46..59 -> 45
      else -> minuteOfHour
    }

    // Hour 7 and minute 22 give "07:15"; the label takes whatever string the event source returns
    // and keeps its old value when that is null.
    String.format("%02d:%02d", hourOfDay, minute)
      .let(editSetpointEvent::updateTime)
      ?.let {
        timeLabelState.value = it
      }
  }

  fun onAction(action: EditEventAction) {
    when (action) {
      is UpdateTime -> updateTime(action.hourOfDay, action.minuteOfHour)
      IncrementCoolSetpoint -> incrementCool()
      DecrementCoolSetpoint -> decrementCool()
      IncrementHeatSetpoint -> incrementHeat()
      DecrementHeatSetpoint -> decrementHeat()
    }
  }
}
