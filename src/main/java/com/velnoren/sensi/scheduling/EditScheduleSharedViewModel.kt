/*
 * Holds one schedule being created or edited: its name in Compose state and its day groups in a
 * DayGroupModel, which does the actual editing. Several edit calls republish copies of the model's
 * groups through dayGroups, but only when the model reports success. As an EditSetpointEvent it
 * also passes staged-setpoint edits from the event editor to the model. save checks the input and
 * then creates or updates the schedule through SchedulesRepos on the given scheduler.
 */
package com.velnoren.sensi.scheduling

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.data.UpdateScheduleRequest
import com.velnoren.sensi.thermostat.SetpointLimitSetting
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.kodein.di.instance
import timber.log.Timber
import unnamed.directInjector

class EditScheduleSharedViewModel(
  val icdId: String,
  private val scale: String,
  scheduleParcel: ScheduleParcel,
  private val schedulesRepos: SchedulesRepos = SensiApplication.directInjector().instance(),
  private val scheduler: Scheduler = Schedulers.computation(),
  val dayGroupModel: DayGroupModel = DayGroupModel(
    icdId,
    scale,
    scheduleParcel.mode,
    (scheduleParcel as? ExistingScheduleParcel)?.scheduleDays?.toScheduleDays()
  )
) : ViewModel(), EditSetpointEvent {

  /**
   * Used to choose between create and update, and as the name to compare against when checking for
   * changes.
   */
  private val originalParcel: ScheduleParcel = scheduleParcel
  private val scheduleNameState = mutableStateOf(scheduleParcel.name)

  val scheduleName: String
    get() = scheduleNameState.value

  /**
   * The first list is ordered by each group's lowest day index, with groups that have no days
   * placed last through Int.MAX_VALUE; later publishes keep the model's order without sorting.
   */
  private val dayGroupsState = MutableStateFlow(
    dayGroupModel.clientCopy.map { it.copy() }
      .sortedBy { group ->
        group.days.minByOrNull(Day::index)?.index ?: Int.MAX_VALUE
      }
  )
  val dayGroups = dayGroupsState.asStateFlow()

  /**
   * Fails with an error Completable when the model gives no DTO. Mode names are lowercased with
   * Locale.US so the result does not depend on the device locale. An existing schedule with no
   * group or name change completes at once without a request.
   */
  private fun saveParcel(scheduleParcel: ScheduleParcel): Completable =
    dayGroupModel.dayGroupToDto()?.let { dayGroupsDto ->
      when (scheduleParcel) {
        is NewScheduleParcel ->
          schedulesRepos.createSchedule(
            CreateScheduleRequest(
              icdId, scheduleName, scheduleParcel.mode.name.lowercase(Locale.US), scale, dayGroupsDto
            )
          )
            .subscribeOn(scheduler)

        is ExistingScheduleParcel -> {
          if (!dayGroupModel.isChanged() && scheduleName == originalParcel.name) {
            Completable.complete()
          } else {
            schedulesRepos.updateSchedule(
              UpdateScheduleRequest(
                icdId,
                scale,
                scheduleParcel.id,
                scheduleName,
                dayGroupsDto,
              )
            )
              .subscribeOn(scheduler)
          }
        }
      }
    } ?: Completable.error(Throwable("You should not see, maybe we use the original data?"))

  /**
   * Returns false when the model refuses a new group, which the log treats as the group limit;
   * dayGroups is republished only on success.
   */
  fun addDayGroup(): Boolean =
    dayGroupModel.addDaygroup().also { added ->
      if (added) {
        val newDayGroupIndex = dayGroupModel.clientCopy.lastIndex
        Timber.d("EditScheduleSharedViewModel.addDayGroup: Added group at position $newDayGroupIndex")
        publishDayGroups()
      } else {
        Timber.d("EditScheduleSharedViewModel.addDayGroup: Reached max day groups")
      }
    }

  /**
   * Each group is copied so the published list does not share group objects with the model.
   */
  private fun publishDayGroups() {
    dayGroupsState.value = dayGroupModel.clientCopy.map { it.copy() }
  }

  fun commitSetpointChanges(): Boolean =
    dayGroupModel.commitSetpointChanges().also { published ->
      if (published) {
        publishDayGroups()
      }
    }

  fun dayGroupSelected(daySelection: DaySelection) {
    Timber.d("EditScheduleSharedViewModel.dayGroupSelected:$daySelection")

    val day = daySelection.day
    val insertionIndex = daySelection.index
    if (dayGroupModel.moveDayToGroup(day, insertionIndex)) {
      Timber.d("EditScheduleSharedViewModel.dayGroupSelected.moved:${dayGroupModel.clientCopy}")
      publishDayGroups()
    }
  }

  /**
   * Unlike the other edit calls, this does not republish dayGroups.
   */
  fun discardSetpointEdits() = dayGroupModel.discardSetpointEdits()

  fun duplicateDayGroup(groupIndex: Int): Boolean =
    dayGroupModel.duplicateDayGroup(groupIndex).also { clone ->
      if (clone) {
        // Logs the last index as the clone's position.
        val cloneGroupIndex = dayGroupModel.clientCopy.lastIndex
        Timber.d("EditScheduleSharedViewModel.duplicateDayGroup: Duplicated group at $groupIndex into $cloneGroupIndex")
        publishDayGroups()
      } else {
        Timber.d("EditScheduleSharedViewModel.duplicateDayGroup: Reached max day groups")
      }
    }

  override fun editScheduleSetpoint(): ScheduleSetPoint? = dayGroupModel.setpointToEdit()

  /**
   * A new schedule always counts as changed, even with no edits.
   */
  fun isChanged(): Boolean = originalParcel is NewScheduleParcel ||
    originalParcel.name != scheduleName || dayGroupModel.isChanged()

  fun isSetpointCommitted() = dayGroupModel.isSetpointChangesCommitted()

  override fun isSetpointDeletable(index: Int) =
    dayGroupModel.isSetpointDeletable(index)

  fun newSetpoint(index: Int): Boolean {
    Timber.d("EditScheduleSharedViewModel.newSetpoint: Creating new setpoint...")
    return dayGroupModel.newSetpoint(index)
  }

  fun removeDayGroup(dayGroupIndexToRemove: Int) {
    if (dayGroupModel.removeDayGroup(dayGroupIndexToRemove)) {
      Timber.d("EditScheduleSharedViewModel.removeDayGroup: Removing group at position $dayGroupIndexToRemove")
      publishDayGroups()
    } else {
      Timber.d("EditScheduleSharedViewModel.removeDayGroup: Failed to remove day group at position $dayGroupIndexToRemove")
    }
  }

  override fun removeSetpoint(dayGroupIndex: Int, setpoint: ScheduleSetPoint): Boolean =
    dayGroupModel.removeSetpoint(dayGroupIndex, setpoint).also { removed ->
      if (removed) {
        publishDayGroups()
      }
    }

  /**
   * No check happens here; a blank name is rejected only by save.
   */
  fun rename(name: String) {
    scheduleNameState.value = name
  }

  fun save(): Completable {
    // Checks run in order: a blank name takes priority over empty day sets, and either error stops
    // any request.
    val err = when {
      scheduleName.isBlank() -> {
        Timber.d("EditScheduleSharedViewModel.save: Schedule name blank")
        Completable.error(EditScheduleStateError()).subscribeOn(scheduler)
      }

      dayGroupModel.isThereEmptyDaySets() -> {
        Completable.error(EmptyDayGroupError()).subscribeOn(scheduler)
      }

      else -> {
        null
      }
    }

    return err ?: run {
      Timber.d("EditScheduleSharedViewModel.save: Attempting schedule save $originalParcel")

      saveParcel(originalParcel)
    }
  }

  /**
   * Saves without the blank-name and empty-day-set checks that save runs.
   */
  fun saveDropDayGroupConfirmation(): Completable = saveParcel(originalParcel)

  override fun setpointLimits(): SetpointLimitSetting = dayGroupModel.setpointLimits()

  fun stageSetpointToEdit(index: Int, scheduleSetPoint: ScheduleSetPoint): Boolean {
    Timber.d("EditScheduleSharedViewModel.stageSetpointToEdit: Staging setpoint changes...")
    return dayGroupModel.stageSetpointToEdit(index, scheduleSetPoint)
  }

  /**
   * EditEventViewModel calls these overrides, and their results tell it whether a step was
   * accepted.
   */
  override fun updateCool(updatedValue: Int) = dayGroupModel.updateCool(updatedValue)

  override fun updateHeat(updatedValue: Int) = dayGroupModel.updateHeat(updatedValue)

  override fun updateTime(newTimeInTwentyFourHour: String) = dayGroupModel.updateTime(newTimeInTwentyFourHour)
}
