/*
 * Click handler for the two wire-configuration choices on the double-check fragment. Variant 0
 * records on the installation activity's navigation model that both wires were selected, and any
 * other variant records that one wire was. Both then reset the title bar and restyle the two
 * options: the chosen one gets the highlight background and bold text, and the other gets the
 * colour from typedValue.data and normal text.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velnoren.sensi.R;
import com.velnoren.sensi.install.fragments.InstallFragmentListener;
import com.velnoren.sensi.install.fragments.installation.DoubleCheckWireConfigFragment;

public final class WireConfigClickListener implements View.OnClickListener {
    public final int variant;
    public final DoubleCheckWireConfigFragment fragment;
    /**
     * Its data field is read as a colour int for the unselected option's background.
     */
    public final TypedValue typedValue;

    public WireConfigClickListener(DoubleCheckWireConfigFragment doubleCheckWireConfigFragment, TypedValue typedValue, int i) {
        this.variant = i;
        this.fragment = doubleCheckWireConfigFragment;
        this.typedValue = typedValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DoubleCheckWireConfigFragment doubleCheckWireConfigFragment = this.fragment;
        TypedValue typedValue = this.typedValue;
        switch (this.variant) {
            case 0:
                // The navigation model is told of the choice first. The title bar and styling
                // below are the same for both variants, apart from which option is highlighted.
                doubleCheckWireConfigFragment.getInstallationActivity().getInstallPathNavigationModel().bothWiresSelected();
                InstallFragmentListener installFragmentListener = doubleCheckWireConfigFragment.getInstallFragmentListener();
                // When the listener is null, the title bar is left as is and only the selection
                // styling changes.
                if (installFragmentListener != null) {
                    // requireActivity() throws IllegalStateException if the fragment is not
                    // attached, so this click path needs an attached fragment.
                    installFragmentListener.setupTitleBar(true, doubleCheckWireConfigFragment.requireActivity().getString(R.string.install_thermostat_title), true, true, true, true);
                }
                // The highlight colour is resolved against the application context on each click.
                doubleCheckWireConfigFragment.getBothWires().setBackgroundColor(ContextCompat.getColor(doubleCheckWireConfigFragment.requireActivity().getApplicationContext(), R.color.sensi_blue_twenty_alpha));
                doubleCheckWireConfigFragment.getTwoWireText().setTypeface(null, Typeface.BOLD);
                doubleCheckWireConfigFragment.getOneWire().setBackgroundColor(typedValue.data);
                doubleCheckWireConfigFragment.getOneWireText().setTypeface(null, Typeface.NORMAL);
                return;
            default:
                doubleCheckWireConfigFragment.getInstallationActivity().getInstallPathNavigationModel().oneWireSelected();
                InstallFragmentListener installFragmentListener2 = doubleCheckWireConfigFragment.getInstallFragmentListener();
                if (installFragmentListener2 != null) {
                    installFragmentListener2.setupTitleBar(true, doubleCheckWireConfigFragment.requireActivity().getString(R.string.install_thermostat_title), true, true, true, true);
                }
                doubleCheckWireConfigFragment.getBothWires().setBackgroundColor(typedValue.data);
                doubleCheckWireConfigFragment.getTwoWireText().setTypeface(null, Typeface.NORMAL);
                doubleCheckWireConfigFragment.getOneWire().setBackgroundColor(ContextCompat.getColor(doubleCheckWireConfigFragment.requireActivity().getApplicationContext(), R.color.sensi_blue_twenty_alpha));
                doubleCheckWireConfigFragment.getOneWireText().setTypeface(null, Typeface.BOLD);
                return;
        }
    }
}
