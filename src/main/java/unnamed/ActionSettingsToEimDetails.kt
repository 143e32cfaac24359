package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.velnoren.sensi.R
import com.velnoren.sensi.settings.connectedaccessories.EimDetailsParcelize

/**
 * The settings-to-EIM-details action with its two arguments, under the names the graph and
 * EquipmentInterfaceModuleFragmentArgs use.
 */
data class ActionSettingsToEimDetails(
    val indoorEim: EimDetailsParcelize?,
    val outdoorEim: EimDetailsParcelize?
) : NavDirections {
    override val actionId: Int = R.id.action_settings_to_eim_details
    override val arguments: Bundle get() = bundleOf("indoorEim" to indoorEim, "outdoorEim" to outdoorEim)
}
