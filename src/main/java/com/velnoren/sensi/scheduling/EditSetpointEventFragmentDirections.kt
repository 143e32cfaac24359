/*
 * Builds the navigation action from the setpoint-event edit screen to the sensor group list
 * activity. It packs icdId and selectedGroupId into the Bundle that NavDirections hands to the
 * navigator.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

/**
 * The private constructor means callers obtain directions only through the companion factory.
 */
class EditSetpointEventFragmentDirections private constructor() {
  private data class ActionEditSetpointEventToSensorGroupListActivity(
    val icdId: String,
    val selectedGroupId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_setpoint_event_to_sensorGroupListActivity

    /**
     * The getter builds a new Bundle on every access, so callers that change it do not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("icdId", this.icdId)
        result.putInt("selectedGroupId", this.selectedGroupId)
        return result
      }
  }

  companion object {
    fun actionEditSetpointEventToSensorGroupListActivity(icdId: String, selectedGroupId: Int):
        NavDirections = ActionEditSetpointEventToSensorGroupListActivity(icdId, selectedGroupId)
  }
}
