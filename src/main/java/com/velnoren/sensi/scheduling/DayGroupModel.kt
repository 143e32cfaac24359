/*
 * Holds an editable copy of a thermostat schedule as a list of day groups, each a set of days with
 * a set of setpoints, and tracks whether it differs from the schedule it started from. Group edits
 * (add, duplicate, remove, move a day) change dayGroups directly. Setpoint edits go through one
 * staged candidate: newSetpoint or stageSetpointToEdit creates it, updateCool, updateHeat and
 * updateTime replace it with modified copies, and commitSetpointChanges writes it into its group
 * or discardSetpointEdits drops it. Defaults, free times and temperature limits come from the
 * mapper, SetpointTimeUtil and settingsAndCapabilities.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.ScheduleDaysDTO
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.thermostat.SetpointLimitSetting
import com.velnoren.sensi.thermostat.SettingsAndCapabilities
import com.velnoren.sensi.thermostat.SettingsAndCapabilitiesModel
import timber.log.Timber

class DayGroupModel(
    icdId: String,
    private val scale: String,
    val mode: ScheduleType,
    existingSchedule: ScheduleDaysDTO?,
    val mapper: DayGroupMapper = DayGroupMapper(),
    val settingsAndCapabilities: SettingsAndCapabilities = SettingsAndCapabilitiesModel(icdId, scale),
) {
    /**
     * Built from the existing schedule when one is given, otherwise from the mapper's defaults for
     * the scale and mode; used only as the baseline that isChanged compares against.
     */
    private val initialDayGroups: List<MutableDayGroup> = (
        existingSchedule?.let {
            mapper.scheduleDaysToSortedDayGroups(mode, it)
        } ?: mapper.defaultDayGroups(scale, mode)
        )
        .map {
            MutableDayGroup(it.days, it.setPoints.toMutableSet())
        }

    private val setpointTimeUtil by lazy { SetpointTimeUtil() }

    /**
     * Working copy: days and setpoints are copied into fresh sets, so edits here never reach
     * initialDayGroups and isChanged can compare by value.
     */
    val dayGroups = initialDayGroups.map {
        MutableDayGroup(it.days.toMutableSet(), it.setPoints.toMutableSet())
    }.toMutableList()

    /**
     * Staged setpoint edit, or null when nothing is staged; it carries the group index, the edited
     * setpoint and the original, which is null for a new setpoint.
     */
    var setpointCandidate: ScheduleSetPointCandidate? = null
        private set

    /**
     * Returns dayGroups itself under the read-only List<DayGroup> type, so later edits show
     * through it.
     */
    val clientCopy: List<DayGroup>
        get() = dayGroups

    /**
     * Adds a group with no days, capped at 7 groups; its setpoints are those of every default
     * group merged into one set, so equal setpoints appear once.
     */
    fun addDaygroup(): Boolean {
        Timber.d("DayGroupModel.addDaygroup:$mode, $scale")
        if (dayGroups.size < 7) {
            val mutableDaySet = mutableSetOf<Day>()
            val mutableSetpointSet = mapper.defaultDayGroups(scale, mode)
                .flatMap { it.setPoints }
                .toMutableSet()
            return dayGroups.add(MutableDayGroup(mutableDaySet, mutableSetpointSet))
        }
        return false
    }

    fun dayGroupToDto(): ScheduleDaysDTO? {
        return mapper.dayGroupToDto(clientCopy)
    }

    /**
     * Returns true because, with the candidate cleared, isSetpointChangesCommitted is trivially
     * true.
     */
    fun discardSetpointEdits(): Boolean {
        setpointCandidate = null
        return isSetpointChangesCommitted()
    }

    /**
     * Adds a group with no days and a copy of the given group's setpoints, under the same 7-group
     * cap; an invalid index throws.
     */
    fun duplicateDayGroup(groupIndex: Int): Boolean {
        if (dayGroups.size < 7) {
            val mutableSetPointSet = dayGroups[groupIndex].setPoints.toMutableSet()
            return dayGroups.add(MutableDayGroup(mutableSetOf(), mutableSetPointSet))
        }
        return false
    }

    /**
     * Compares the group lists by value: reordering groups, moving days or changing setpoints
     * counts as a change, but setpoint order inside a set does not.
     */
    fun isChanged(): Boolean {
        return dayGroups != initialDayGroups
    }

    /**
     * True when nothing is staged or the staged setpoint equals its original; a new setpoint has a
     * null original and so is never committed here.
     */
    fun isSetpointChangesCommitted(): Boolean {
        return when (val candidateSetpoint = setpointCandidate) {
            null -> {
                // trivially committed.
                true
            }

            else -> {
                candidateSetpoint.scheduleSetPoint == candidateSetpoint.original
            }
        }
    }

    /**
     * A group must keep at least one setpoint, the same rule removeSetpoint enforces.
     */
    fun isSetpointDeletable(index: Int): Boolean {
        return 1 < dayGroups[index].setPoints.size
    }

    /**
     * True when some group has no days yet, as right after addDaygroup or duplicateDayGroup.
     */
    fun isThereEmptyDaySets(): Boolean {
        return if (dayGroups.isEmpty()) {
            false
        } else {
            dayGroups.any { it.days.isEmpty() }
        }
    }

    /**
     * Leaves the day only in the destination: every other group holding it loses it, then it is
     * added there. Returns false for an invalid index or when the destination already had the day.
     * Example: groups [{D},{E}], moving D to index 1 gives [{},{E,D}].
     */
    fun moveDayToGroup(day: Day, toGroupIndex: Int): Boolean {
        Timber.d("DayGroupModel.moveDayToGroup:$day, $toGroupIndex")
        if (toGroupIndex !in dayGroups.indices) {
            return false
        }

        val oldGroups = dayGroups.filter { it.days.contains(day) }

        // remove the day from any current sets and return the index of the set that held it
        val setsThatHeldDays: List<Int?> = oldGroups.map { old ->
            // get the recently old index
            val oldGroupsIndex = dayGroups.indexOf(old)
            // That's not the destination index
            if (oldGroupsIndex != toGroupIndex) {
                // May have more than one set with the same day. take out from each.
                dayGroups[oldGroupsIndex].days.remove(day)
            }
            oldGroupsIndex.takeUnless { it == toGroupIndex }
        }

        return dayGroups[toGroupIndex].days.add(day)
    }

    /**
     * Stages, but does not add, a new setpoint at a time chosen from the group's current
     * setpoints; it enters the group only through commitSetpointChanges.
     */
    fun newSetpoint(groupIndexForNewSetpoint: Int): Boolean {
        val currentSetPoints = dayGroups[groupIndexForNewSetpoint].setPoints
        // at most 8 setpoints per group
        if (8 <= currentSetPoints.size) {
            return false
        }
        val newTime = setpointTimeUtil.findAvailableTimeFromSetPoints(currentSetPoints)
        val defaults = settingsAndCapabilities.getCoolHeatInsideOfLimits()
        // The limits pair gives cool as first and heat as second; modes other than COOL, HEAT and
        // AUTO throw.
        val proposedSetPoint = when (mode) {
            ScheduleType.COOL -> CoolSetPoint(newTime, defaults.first)
            ScheduleType.HEAT -> HeatSetPoint(newTime, defaults.second)
            ScheduleType.AUTO -> AutoSetPoint(newTime, defaults.first, defaults.second)
            else -> throw NoWhenBranchMatchedException()
        }
        setpointCandidate = ScheduleSetPointCandidate(groupIndexForNewSetpoint, proposedSetPoint, null)
        return true
    }

    /**
     * Refuses an invalid index or removing the last group; the removed group's days are merged
     * into another group so no day is lost. Example: [{D},{E,F}] removing index 1 gives [{D,E,F}].
     */
    fun removeDayGroup(groupIndexToRemove: Int): Boolean {
        Timber.d("DayGroupModel.removeDayGroup:${groupIndexToRemove}")
        if (groupIndexToRemove !in dayGroups.indices) {
            return false
        }
        if (dayGroups.size == 1) {
            return false
        }
        return if (groupIndexToRemove == 0) {
            // Add group zero (what we are removing) days to group 1 and then remove group 0
            dayGroups[1].days.addAll(dayGroups[0].days)
            // remove matches by equality and takes the first equal element, which is the one at
            // index 0.
            var removeResult = dayGroups.remove(dayGroups[0])
            removeResult
        } else {
            // Add the days of group 'groupIndexToRemove' (what we are removing) to group 0 and then remove group 'groupIndexToRemove'
            dayGroups[0].days.addAll(dayGroups[groupIndexToRemove].days)
            var removeResult = dayGroups.removeAt(groupIndexToRemove)
            // Success is reported as whether group 0 now holds every removed day.
            dayGroups[0].days.containsAll(removeResult.days)
        }
    }

    /**
     * Removes by equality; returns false when the group has only one setpoint or does not contain
     * this one.
     */
    fun removeSetpoint(dayGroupIndex: Int, setpoint: ScheduleSetPoint): Boolean {
        val currentSetPoints = dayGroups[dayGroupIndex].setPoints
        // keep at least one setpoint
        if (currentSetPoints.size <= 1) {
            return false
        }
        return currentSetPoints.remove(setpoint)
    }
    /**
     * Stores a copy of the group with setpoints ordered by time, since toMutableSet keeps
     * insertion order, then clears the candidate; returns true because nothing is staged
     * afterward.
     */
    private fun copyDaygroupResortSetpointsRemoveCandidate(groupIndex: Int, possiblyChangedDayGroup: MutableDayGroup): Boolean {

        dayGroups[groupIndex] = possiblyChangedDayGroup.copy(
            setPoints = possiblyChangedDayGroup.setPoints.sortedBy { it.time }.toMutableSet()
        )

        return discardSetpointEdits()
    }

    fun setpointLimits(): SetpointLimitSetting {
        return settingsAndCapabilities.getSetpointLimits()
    }

    fun setpointToEdit(): ScheduleSetPoint? {
        return setpointCandidate?.scheduleSetPoint
    }

    /**
     * Allow the editing of the setpoint. Saving is not final.
     */
    fun stageSetpointToEdit(index: Int, scheduleSetPoint: ScheduleSetPoint): Boolean {
        // Original and edited start equal, so the edit counts as committed until an update changes
        // it; index is the day group index.
        setpointCandidate = ScheduleSetPointCandidate(index, scheduleSetPoint, scheduleSetPoint)
        return true
    }

    /**
     * Replaces the candidate with a copy carrying the new cool value; returns false when nothing
     * is staged or the setpoint is heat-only.
     */
    fun updateCool(updatedValue: Int): Boolean {
        Timber.d("DayGroupModel.updateCool${updatedValue}")
        val candidateSetpoint = setpointCandidate ?: return false
        val goodSetpoint = when (val stagedSetpoint = this.setpointCandidate?.scheduleSetPoint) {
            is HeatSetPoint -> return false
            is CoolSetPoint -> {
                stagedSetpoint.copy(cool = updatedValue)
            }

            is AutoSetPoint -> {
                stagedSetpoint.copy(cool = updatedValue)
            }

            null -> {
                return false
            }
        }
        val modified = candidateSetpoint.copy(scheduleSetPoint = goodSetpoint)
        setpointCandidate = modified
        Timber.d("DayGroupModel.updateCool:${modified}")
        // For now, though, just change the value
        return true
    }

    /**
     * Mirrors updateCool for heat: cool-only setpoints are rejected, and auto setpoints keep their
     * cool value.
     */
    fun updateHeat(updatedValue: Int): Boolean {
        Timber.d("DayGroupModel.updateHeat${updatedValue}")
        val candidateSetpoint = setpointCandidate ?: return false
        val goodSetPoint = when (val stagedSetpoint = this.setpointCandidate?.scheduleSetPoint) {
            is HeatSetPoint -> {
                stagedSetpoint.copy(heat = updatedValue)
            }

            is CoolSetPoint -> {
                return false
            }

            is AutoSetPoint -> {
                stagedSetpoint.copy(heat = updatedValue)
            }

            null -> {
                return false
            }
        }

        val modified = candidateSetpoint.copy(scheduleSetPoint = goodSetPoint)
        setpointCandidate = modified
        Timber.d("DayGroupModel.updateHeat:${modified}")
        return true
    }

    /**
     * Sets the staged time from the 24-hour string without checking for clashes, which
     * commitSetpointChanges does; returns the staged setpoint's twelveHourTime, or null when
     * nothing is staged.
     */
    fun updateTime(newTimeInTwentyFourHour: String): String? {

        setpointCandidate?.let { candidate ->
            val proposed = when (val stagedSetpoint = candidate.scheduleSetPoint) {
                is AutoSetPoint -> {
                    stagedSetpoint.copy(_time = newTimeInTwentyFourHour)
                }

                is CoolSetPoint -> {
                    stagedSetpoint.copy(_time = newTimeInTwentyFourHour)
                }

                is HeatSetPoint -> {
                    stagedSetpoint.copy(_time = newTimeInTwentyFourHour)
                }

                null -> {
                    return null
                }
            }
            setpointCandidate = candidate.copy(scheduleSetPoint = proposed)
            Timber.d("DayGroupModel.time:${setpointCandidate}")
        }


        return setpointCandidate?.scheduleSetPoint?.twelveHourTime
    }

    /**
     * Writes the staged setpoint into its group. Returns true with nothing staged or nothing
     * changed, and false, leaving the candidate staged, when its new time matches another
     * setpoint's. Example: with setpoints at 6 AM and 10 PM, moving the 6 AM one to 10 PM fails,
     * while moving it to 8 AM replaces it and resorts to 8 AM, 10 PM.
     */
    fun commitSetpointChanges(): Boolean {
        val candidate = setpointCandidate ?: return true
        val group = dayGroups[candidate.index]

        val original = candidate.original
        if (original == null) {
            // new setpoint
            when (candidate.scheduleSetPoint.time in group.setPoints.map { it.time }) {
                true -> return false // would conflict
                false -> {
                    group.setPoints.add(candidate.scheduleSetPoint)
                    return copyDaygroupResortSetpointsRemoveCandidate(candidate.index, group)
                }
            }
        } else {
            // edit setpoint
            when {
                candidate.scheduleSetPoint == original -> {
                    return discardSetpointEdits()
                    // nothing to commit
                }

                candidate.scheduleSetPoint.time == original.time -> {
                    // setpoint time wasn't edited. okay to edit
                    group.setPoints.remove(original)
                    group.setPoints.add(candidate.scheduleSetPoint)
                    return copyDaygroupResortSetpointsRemoveCandidate(candidate.index, group)
                }

                candidate.scheduleSetPoint.time in group.setPoints.map { it.time } -> {
                    // setpoint was moved to a spot that already exists
                    return false
                }

                else -> {
                    // setpoint was moved to an empty spot.
                    group.setPoints.remove(original)
                    group.setPoints.add(candidate.scheduleSetPoint)
                    return copyDaygroupResortSetpointsRemoveCandidate(candidate.index, group)
                }

            }
        }
    }

}
