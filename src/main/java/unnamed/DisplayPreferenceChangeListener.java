/*
 * Writes a changed display preference into the thermostat's settings model, and the kind picks the
 * setting: 0 humidity display, 1 continuous backlight, 2 time display, any other value the display
 * scale.
 */
package unnamed;

import androidx.preference.Preference;

import com.velnoren.sensi.thermostat.SettingsModel;
import com.velnoren.sensi.thermostat.Thermostat;


public final class DisplayPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final Thermostat thermostat;

public DisplayPreferenceChangeListener(Thermostat thermostat, int i) {
        this.kind = i;
        this.thermostat = thermostat;
    }

@Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Every case returns true, so the preference framework keeps the new value after the model
        // has been updated.
        switch (this.kind) {
            case 0:
                // The Boolean cast throws if the preference passes any other type, and it does so
                // before the model is touched.
                this.thermostat.getSettingsModel().setDisplayHumidity(((Boolean) obj).booleanValue());
                return true;
            case 1:
                this.thermostat.getSettingsModel().setContinuousBacklight(((Boolean) obj).booleanValue());
                return true;
            case 2:
                this.thermostat.getSettingsModel().setDisplayTime(((Boolean) obj).booleanValue());
                return true;
            default:
                SettingsModel scaleSettings = this.thermostat.getSettingsModel();
                // getClass throws NullPointerException on a null value, so a null scale never
                // reaches setDisplayScale.
                obj.getClass();
                scaleSettings.setDisplayScale((String) obj);
                return true;
        }
    }
}
