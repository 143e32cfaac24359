/*
 * Routes clicks on the Wi-Fi selection screen to its fragment, with one listener class serving
 * several views that are told apart by the action code given at construction. Action 0 starts a
 * scan. Action 1 shows the clicked row's marker and selects the network mapped to that view. Any
 * other code hides the markers and, when the thermostat type is known, opens OtherNetworkActivity
 * for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velnoren.emersonthermostat.data.messages.Network;
import com.velnoren.sensi.R;
import com.velnoren.sensi.install.OtherNetworkActivity;
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment;
import com.velnoren.shared.wirepicker.configuration.SensiType;

import kotlin.reflect.KProperty;

public final class SelectWifiNetworkClickListener implements View.OnClickListener {
    public final int action;
    public final SelectWifiNetworkFragment fragment;

    public SelectWifiNetworkClickListener(SelectWifiNetworkFragment selectWifiNetworkFragment, int action) {
        this.action = action;
        this.fragment = selectWifiNetworkFragment;
    }

    @Override
    public final void onClick(View view) {
        SelectWifiNetworkFragment fragment = this.fragment;

        // Codes other than 0 and 1 fall out of the switch to the code after it.
        switch (this.action) {
            case 0: {
                fragment.startScan();
                return;
            }

            case 1: {
                // Clearing every marker first leaves only the clicked row's check visible.
                fragment.hideSelectionMarkers();
                view.findViewById(R.id.wifi_selected).setVisibility(View.VISIBLE);
                // The clicked view is the map key; a view with no mapped network only gets its
                // marker shown.
                Network network = fragment.getSelectionMapping().get(view);
                if (network != null) {
                    fragment.selectWifiNetwork(network);
                }
                return;
            }
        }

        fragment.hideSelectionMarkers();
        SensiType sensiType = fragment.getEmersonThermostatDelegate().getValue().getSensiType();
        // With a null type nothing is launched, though the markers were already hidden.
        if (sensiType != null) {
            Intent intent = new Intent(fragment.getActivity(), OtherNetworkActivity.class);
            // The extra is a boolean that is true only for SENSI_PLUS.
            intent.putExtra("TYPE", sensiType == SensiType.SENSI_PLUS);
            // The result returns through onActivityResult with this request code.
            fragment.startActivityForResult(intent, OtherNetworkActivity.REQUEST_CODE);
        }
    }
}
