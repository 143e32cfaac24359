package unnamed;

import android.content.DialogInterface;

import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity;
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesFragment;
import com.velnoren.sensi.dashboard.DashboardFragment;
import com.velnoren.sensi.install.fragments.registration.NameThermostatFragment;
import com.velnoren.sensi.sensors.SensorsListFragment;
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment;
import com.velnoren.sensi.settings.NavPulseActivity;

import kotlin.reflect.KProperty;

import timber.log.Timber;

/**
 * Dialog button listener where kind picks the action. Kinds 1, 3, 4 and 7 leave the dialog as it
 * is, and any kind above 8 does nothing.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

public DialogButtonClickListener(int i) {
        this.kind = i;
    }

    private final void handleButton(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // The button id i is ignored; only kind decides what happens.
        switch (this.kind) {
            case 0:
                ChangePasswordActivity.Companion companion = ChangePasswordActivity.Companion;
                // Kinds 0, 5 and 6 dismiss the dialog.
                dialog.dismiss();
                return;
            case 1:
                KProperty[] dashboardDelegates = DashboardFragment.delegatedProperties;
                return;
            case 2:
                KProperty[] nameThermostatDelegates = NameThermostatFragment.delegatedProperties;
                // cancel() rather than dismiss(): any cancel listener on the dialog runs before it
                // closes.
                dialog.cancel();
                return;
            case 3:
                NavPulseActivity.Companion companion2 = NavPulseActivity.Companion;
                return;
            case 4:
                NotificationPreferencesFragment.Companion companion3 = NotificationPreferencesFragment.Companion;
                return;
            case 5:
                KProperty[] sensorsDelegates = SensorsListFragment.delegatedProperties;
                dialog.dismiss();
                return;
            case 6:
                KProperty[] sensorListDelegates = SensorsListFragment.delegatedProperties;
                dialog.dismiss();
                return;
            case 7:
                KProperty[] reminderDelegates = ServiceRemindersFragment.delegatedProperties;
                return;
            case 8:
                KProperty[] reminderCancelDelegates = ServiceRemindersFragment.delegatedProperties;
                // Kind 8 only logs the cancel choice at info level.
                Timber.Forest.i("ServiceRemindersFragment.displayRuntimeAlertDialog.cancel", new Object[0]);
                return;
            default:
                return;
        }
    }
}
