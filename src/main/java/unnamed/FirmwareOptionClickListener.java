/*
 * Click handler for two mutually exclusive firmware choices on the identification fragment. The
 * clicked view becomes selected, the other option's text view is deselected, and the fragment is
 * asked to show its connect-thermostat title. Variant 0 clears newFirmwareText, and any other
 * variant clears oldFirmwareText.
 */
package unnamed;

import android.view.View;

import com.velnoren.sensi.install.fragments.installation.IdentifyTouchFirmwareFragment;

public final class FirmwareOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final IdentifyTouchFirmwareFragment fragment;

    public FirmwareOptionClickListener(IdentifyTouchFirmwareFragment identifyTouchFirmwareFragment, int i) {
        this.variant = i;
        this.fragment = identifyTouchFirmwareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IdentifyTouchFirmwareFragment identifyTouchFirmwareFragment = this.fragment;
        switch (this.variant) {
            case 0:
                view.setSelected(true);
                View view2 = identifyTouchFirmwareFragment.newFirmwareText;
                // The opposite view field may not be set, so it is null-checked; the clicked view
                // is still selected and the title still shown.
                if (view2 != null) {
                    view2.setSelected(false);
                }
                identifyTouchFirmwareFragment.showConnectThermostatTitle(true);
                return;
            default:
                view.setSelected(true);
                View view3 = identifyTouchFirmwareFragment.oldFirmwareText;
                if (view3 != null) {
                    view3.setSelected(false);
                }
                identifyTouchFirmwareFragment.showConnectThermostatTitle(true);
                return;
        }
    }
}
