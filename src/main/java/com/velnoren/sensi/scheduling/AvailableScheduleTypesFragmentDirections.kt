/*
 * Builds the navigation action from the available schedule types screen to the schedule list,
 * packing title, icdId, mode and scale into the argument Bundle. The companion factory is the only
 * way to get one, since both classes are private to construct. Scale defaults to "f", as in the
 * screen's own arguments.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velnoren.sensi.R
import com.velnoren.sensi.api.data.ScheduleType
import java.io.Serializable

class AvailableScheduleTypesFragmentDirections private constructor() {
  private data class ActionAvailableScheduleTypesToScheduleList(
    val title: String,
    val icdId: String,
    val mode: ScheduleType,
    val scale: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_available_schedule_types_to_schedule_list

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("icdId", this.icdId)
      // ScheduleType is stored as Parcelable if it implements it, and otherwise as Serializable,
      // which includes enums; any other type throws whenever arguments is read.
      if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(ScheduleType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("scale", this.scale)
      return result
    }
  }

  companion object {
    fun actionAvailableScheduleTypesToScheduleList(
      title: String,
      icdId: String,
      mode: ScheduleType,
      scale: String = "f"
    ): NavDirections = ActionAvailableScheduleTypesToScheduleList(title, icdId, mode, scale)
  }
}
