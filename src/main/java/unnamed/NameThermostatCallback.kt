/*
 * Serves two callbacks for a thermostat-naming screen, chosen by index: index 0 reacts to the
 * network service state, and any other index receives the selected thermostat name.
 */
package unnamed

import android.view.View
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment
import com.velnoren.sensi.settings.Connected
import com.velnoren.sensi.settings.ServiceState
import timber.log.Timber

internal class NameThermostatCallback(private val f: NameThermostatFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                val state = obj as ServiceState?
                Timber.d("NameThermostatFragment.networkStatusModel.networkStatusObservable: $state")
                // Only Connected hides the pulse view and shows the name list; null or any other
                // state shows the pulse view and hides the list.
                if (state is Connected) {
                    f.pulseView.visibility = View.INVISIBLE
                    f.tstatNameRecyclerView.visibility = View.VISIBLE
                    return
                }
                f.pulseView.visibility = View.VISIBLE
                f.tstatNameRecyclerView.visibility = View.INVISIBLE
            }
            else -> {
                // Throws if obj is null or not a String, before the name, button or analytics
                // event is touched.
                f.installationActivity.registrationModel.thermostatName = obj as String
                f.installationActivity.updateNextButtonVisibility(true)
                f.analyticsWrapper.addEvent("NameThermostat select the default name for thermostat")
            }
        }
    }


}
