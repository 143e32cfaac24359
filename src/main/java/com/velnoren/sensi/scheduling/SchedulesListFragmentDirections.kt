/*
 * Builds the navigation action from the schedules list to the schedule editor, carrying icdId,
 * mode, scheduleParcel and scale as arguments. Both the outer constructor and the action class are
 * private, so callers can only get the action from the companion factory, typed as NavDirections.
 * Each read of arguments builds a new Bundle and decides at runtime how to store each object
 * argument.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velnoren.sensi.R
import com.velnoren.sensi.api.data.ScheduleType
import java.io.Serializable

class SchedulesListFragmentDirections private constructor() {
  private data class ActionSchedulesListToEditSchedule(
    public val icdId: String,
    public val mode: ScheduleType,
    public val scheduleParcel: ScheduleParcel,
    public val scale: String = "f"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_schedules_list_to_edit_schedule

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("icdId", this.icdId)
      result.putString("scale", this.scale)
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable. A type implementing neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(ScheduleType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ScheduleParcel::class.java)) {
        result.putParcelable("scheduleParcel", this.scheduleParcel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ScheduleParcel::class.java)) {
        result.putSerializable("scheduleParcel", this.scheduleParcel as Serializable)
      } else {
        throw UnsupportedOperationException(ScheduleParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * When the caller leaves out scale, it defaults to "f", the same default the action class
     * uses.
     */
    public fun actionSchedulesListToEditSchedule(
      icdId: String,
      mode: ScheduleType,
      scheduleParcel: ScheduleParcel,
      scale: String = "f"
    ): NavDirections = ActionSchedulesListToEditSchedule(icdId, mode, scheduleParcel, scale)
  }
}
