/*
 * Wraps the heat, cool and auto names in one ScheduleNames value and emits it, suspending for as
 * long as the emit call does.
 */
package unnamed

import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleNames
import com.velnoren.sensi.scheduling_v2.viewmodels.SchedulingModeViewModel

/**
 * Emits the new schedule names into [scheduleNamesMutable].
 */
internal suspend fun SchedulingModeViewModel.emitScheduleNames(
    heatName: String,
    coolName: String,
    autoName: String
) {
    scheduleNamesMutable.emit(ScheduleNames(heatName, coolName, autoName))
}
