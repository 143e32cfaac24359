/*
 * Builds the navigation directions that leave the scheduling preference screen. One action carries
 * icdId and scale as a Bundle, and the other carries no arguments. Callers get NavDirections only
 * through the companion factories, because the class constructor and the argument-carrying data
 * class are private.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

public class SchedulingPreferenceFragmentDirections private constructor() {
  private data class ActionSchedulingToAvailableScheduleTypes(
    public val icdId: String,
    public val scale: String = "f",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_scheduling_to_available_schedule_types

    /**
     * The Bundle is rebuilt on each access, using the same keys that
     * SchedulingPreferenceFragmentArgs reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("icdId", this.icdId)
        result.putString("scale", this.scale)
        return result
      }
  }

  public companion object {
    public fun actionSchedulingToAvailableScheduleTypes(icdId: String, scale: String = "f"):
        NavDirections = ActionSchedulingToAvailableScheduleTypes(icdId, scale)

    public
        fun actionSchedulingToNameLocationAndTime(): NavDirections = ActionOnlyNavDirections(R.id.action_scheduling_to_nameLocationAndTime)
  }
}
