/*
 * Wraps the action_edit_setpoint navigation action and its two arguments as a NavDirections value.
 * The private constructor leaves the companion factory as the only way to build it, and there
 * isDeletable defaults to false.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

public class EditScheduleFragmentDirections private constructor() {
  public data class ActionEditSetpoint(
    public val icdId: String?,
    public val isDeletable: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_edit_setpoint

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDeletable", this.isDeletable)
        // icdId may be null and is put into the bundle as null.
        result.putString("icdId", this.icdId)
        return result
      }
  }

  public companion object {
    public fun actionEditSetpoint(icdId: String?, isDeletable: Boolean = false): NavDirections =
        ActionEditSetpoint(icdId, isDeletable)
  }
}
