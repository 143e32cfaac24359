/*
 * Handles a dialog button press on the add-thermostat screen. It logs an analytics event for the
 * chosen install type and asks the fragment's install listener to set up the matching install
 * path.
 */
package unnamed;

import android.content.DialogInterface;

import com.common.IAnalyticsWrapper;
import com.velnoren.emersonthermostat.steps.InstallationType;
import com.velnoren.sensi.install.fragments.InstallFragmentListener;
import com.velnoren.sensi.install.fragments.installation.AddThermostatFragment;

import kotlin.reflect.KProperty;

public final class InstallTypeClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0 logs the not-mounted event and picks FULL, and every other value logs the
     * mounted event and picks WIRES_AND_CONNECT.
     */
    public final int installChoice;
    public final AddThermostatFragment fragment;

    public InstallTypeClickListener(AddThermostatFragment addThermostatFragment, int i) {
        this.installChoice = i;
        this.fragment = addThermostatFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddThermostatFragment addThermostatFragment = this.fragment;
        switch (this.installChoice) {
            case 0:
                // The event is logged before the listener check, so it is recorded even when no
                // listener is attached.
                addThermostatFragment.getAnalyticsWrapper().addEvent("Provision_Start_New_Install_Not_Mounted");
                InstallFragmentListener installFragmentListener3 = addThermostatFragment.getInstallFragmentListener();
                if (installFragmentListener3 != null) {
                    installFragmentListener3.setupInstallPathModel(InstallationType.FULL);
                    return;
                }
                return;
            // Any installChoice other than 0 lands here, for example 1 or -1.
            default:
                addThermostatFragment.getAnalyticsWrapper().addEvent("Provision_Start_New_Install_Is_Mounted");
                InstallFragmentListener installFragmentListener = addThermostatFragment.getInstallFragmentListener();
                // Without a listener the click only logs the event, and no install path is set up.
                if (installFragmentListener != null) {
                    installFragmentListener.setupInstallPathModel(InstallationType.WIRES_AND_CONNECT);
                    return;
                }
                return;
        }
    }
}
