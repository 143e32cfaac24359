/*
 * Handles a button click in a Wi-Fi scan error dialog over SelectWifiNetworkFragment, with the int
 * type, fixed at construction, choosing one of two paths. Both paths rewind the installation flow
 * to CONNECT_TO_WIFI and navigate there, and type 0 also launches ProvisioningErrorActivity. The
 * clicked button (which) is never read, so every button of the dialog acts alike.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velnoren.sensi.install.InstallTag;
import com.velnoren.sensi.install.InstallationActivity;
import com.velnoren.sensi.install.fragments.connection.ProvisioningErrorActivity;
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment;

import kotlin.reflect.KProperty;

public final class WifiScanErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the path that also opens the provisioning error screen, and every other value,
     * negative ones included, takes the default path.
     */
    public final int type;
    public final SelectWifiNetworkFragment fragment;

    public WifiScanErrorDialogListener(SelectWifiNetworkFragment selectWifiNetworkFragment, int type) {
        this.type = type;
        this.fragment = selectWifiNetworkFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        SelectWifiNetworkFragment selectWifiNetworkFragment = this.fragment;
        switch (type) {
            case 0:
                // The activity is kept because the Intent below needs it as its context.
                FragmentActivity activity = selectWifiNetworkFragment.getActivity();
                // A click does nothing once the fragment is detached from its activity.
                if (activity != null) {
                    InstallationActivity installationActivity = selectWifiNetworkFragment.getInstallationActivity();
                    InstallTag tag = InstallTag.CONNECT_TO_WIFI;
                    // Both branches reset the install flow to CONNECT_TO_WIFI, then navigate
                    // there.
                    installationActivity.resetBackToThisInstallTag(tag);
                    selectWifiNetworkFragment.getInstallationActivity().navigateToTag(tag);
                    // Only type 0 also opens ProvisioningErrorActivity, with the host activity as
                    // the Intent context.
                    selectWifiNetworkFragment.startActivity(new Intent(activity, ProvisioningErrorActivity.class));
                    return;
                }
                return;
            default:
                // The default path checks attachment the same way but builds no Intent, so the
                // activity is not kept.
                if (selectWifiNetworkFragment.getActivity() != null) {
                    InstallationActivity installationActivity = selectWifiNetworkFragment.getInstallationActivity();
                    InstallTag tag = InstallTag.CONNECT_TO_WIFI;
                    installationActivity.resetBackToThisInstallTag(tag);
                    // The reset comes before the navigation here too, matching case 0.
                    selectWifiNetworkFragment.getInstallationActivity().navigateToTag(tag);
                    return;
                }
                return;
        }
    }
}
