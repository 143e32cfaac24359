package unnamed;

import androidx.preference.Preference;

import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceFragment;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceViewModel;

/**
 * Writes a changed system setting through the fragment's view model. 0 keypad lockout, 1 to 3 the
 * aux, cool and heat cycle rates, 4 to 6 the aux, cool and heat boosts, any other AC protection.
 */
public final class SystemSettingsChangeListener implements Preference.OnPreferenceChangeListener {
    public final int setting;
    public final SystemSettingsPreferenceFragment fragment;

    public SystemSettingsChangeListener(SystemSettingsPreferenceFragment fragment, int setting) {
        this.setting = setting;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        SystemSettingsPreferenceViewModel viewModel = fragment.viewModel;
        switch (setting) {
            case 0: viewModel.setKeypadLockout((Boolean) value); break;
            case 1: viewModel.setAuxCycleRate((String) value); break;
            case 2: viewModel.setCoolCycleRate((String) value); break;
            case 3: viewModel.setHeatCycleRate((String) value); break;
            case 4: viewModel.setAuxBoost((Boolean) value); break;
            case 5: viewModel.setCoolBoost((Boolean) value); break;
            case 6: viewModel.setHeatBoost((Boolean) value); break;
            default: viewModel.setAcProtection((Boolean) value);
        }
        return true;
    }
}
