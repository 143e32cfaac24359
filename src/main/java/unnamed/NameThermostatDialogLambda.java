/*
 * Provides two fragment callbacks chosen by kind. Kind 0 inflates the custom name input layout,
 * configures the fragment's alert dialog builder with it, shows the dialog with its OK button
 * disabled, attaches a text watcher that holds the dialog and fragment, and logs an analytics
 * event. Any other kind creates a MaterialAlertDialogBuilder for the fragment's activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.common.IAnalyticsWrapper;
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment;
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment$showInputDialog$2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class NameThermostatDialogLambda implements Function0 {
    public final NameThermostatFragment fragment;
    public final int kind;

    public NameThermostatDialogLambda(NameThermostatFragment nameThermostatFragment, int i) {
        this.kind = i;
        this.fragment = nameThermostatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NameThermostatFragment nameThermostatFragment = this.fragment;
                KProperty[] delegatedProperties = NameThermostatFragment.$$delegatedProperties;
                // Inflated with a null parent because the dialog, not an existing view hierarchy,
                // hosts the layout.
                View view = LayoutInflater.from(nameThermostatFragment.getActivity()).inflate(com.velnoren.sensi.R.layout.name_tstat_input_dialog, null);
                final EditText editText = view.findViewById(com.velnoren.sensi.R.id.themostat_name_dialog_edittext);
                // Title, view, cancelable flag and both buttons are set before create, since
                // create uses the builder's settings at that moment.
                nameThermostatFragment.getAlertDialogBuilder().setTitle(com.velnoren.sensi.R.string.enter_custom_name_dialog_title);
                nameThermostatFragment.getAlertDialogBuilder().setView(view);
                // With cancelable false, back press or touching outside does not dismiss the
                // dialog; only its buttons close it.
                nameThermostatFragment.getAlertDialogBuilder().setCancelable(false);
                // The OK listener gets the EditText and the fragment so it can read the typed
                // name.
                nameThermostatFragment.getAlertDialogBuilder().setPositiveButton("Ok", new DialogConfirmListener(4, editText, nameThermostatFragment));
                nameThermostatFragment.getAlertDialogBuilder().setNegativeButton("Cancel", new DialogButtonClickListener(2));
                final AlertDialog alertDialog = nameThermostatFragment.getAlertDialogBuilder().create();
                final NameThermostatFragment nameThermostatFragment2 = this.fragment;
                alertDialog.show();
                // getButton(-1) returns the positive button, which exists only after show, so
                // disabling has to follow show; the dialog opens with OK turned off.
                alertDialog.getButton(-1).setEnabled(false);
                // The watcher gets the dialog and the fragment and is added after the disable, so
                // it starts from the disabled state.
                editText.addTextChangedListener(new NameThermostatFragment$showInputDialog$2(alertDialog, nameThermostatFragment2));
                ((IAnalyticsWrapper) nameThermostatFragment2.analyticsWrapper.getValue()).addEvent("NameThermostat show custom name dialog");
                return Unit.INSTANCE;
            default:
                NameThermostatFragment nameThermostatFragment3 = this.fragment;
                KProperty[] properties = NameThermostatFragment.$$delegatedProperties;
                // requireActivity throws if the fragment is not attached, so this has to run while
                // it is attached.
                return new MaterialAlertDialogBuilder(nameThermostatFragment3.requireActivity());
        }
    }
}
