/*
 * Preference click listener that opens one of six system settings screens from the owning
 * fragment. It picks the navigation action by destination and passes a bundle built from icdId.
 * Every click is reported as handled.
 */
package unnamed;

import androidx.preference.Preference;

import com.velnoren.sensi.R;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceFragment;
import com.velnoren.sensi.util.NavigationUtilsKt;


public final class SystemSettingsClickListener implements Preference.OnPreferenceClickListener {
    // Selects which settings screen the click opens
    public final int destination;
    public final SystemSettingsPreferenceFragment fragment;
    public final String icdId;

    /**
     * The int argument becomes destination; fragment and icdId are shared by every branch.
     */
    public SystemSettingsClickListener(SystemSettingsPreferenceFragment systemSettingsPreferenceFragment, String icdId, int i) {
        this.destination = i;
        this.fragment = systemSettingsPreferenceFragment;
        this.icdId = icdId;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final int destination = this.destination;
        final String icdId = this.icdId;
        final SystemSettingsPreferenceFragment systemSettingsPreferenceFragment = this.fragment;
        // Codes 0 to 4 open humidification, dehumidification, humidity offset, temperature offset
        // and cool setpoint; any other value, including negatives, opens heat setpoint.
        switch (destination) {
            case 0:
                // Each branch builds its own bundle from icdId at click time.
                systemSettingsPreferenceFragment.navigateTo(R.id.action_systemSettings_to_humidification, NavigationUtilsKt.createIcdIdBundle(icdId));
                // Returning true tells the preference framework that the click was consumed.
                return true;
            case 1:
                systemSettingsPreferenceFragment.navigateTo(R.id.action_systemSettings_to_dehumidification, NavigationUtilsKt.createIcdIdBundle(icdId));
                return true;
            case 2:
                systemSettingsPreferenceFragment.navigateTo(R.id.action_systemSettings_to_humidityOffset, NavigationUtilsKt.createIcdIdBundle(icdId));
                return true;
            case 3:
                systemSettingsPreferenceFragment.navigateTo(R.id.action_systemSettings_to_tempOffset, NavigationUtilsKt.createIcdIdBundle(icdId));
                return true;
            case 4:
                systemSettingsPreferenceFragment.navigateTo(R.id.action_system_settings_to_cool_setpoint, NavigationUtilsKt.createIcdIdBundle(icdId));
                return true;
            default:
                systemSettingsPreferenceFragment.navigateTo(R.id.action_system_settings_to_heat_setpoint, NavigationUtilsKt.createIcdIdBundle(icdId));
                return true;
        }
    }
}
