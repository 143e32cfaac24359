/*
 * Pushes one SystemSettingsViewState into an already built preference screen each time invoke is
 * called, so the screen mirrors the latest state. The constructor only captures the preference
 * objects; invoke then walks them in a fixed order, setting visibility from each item's visible
 * flag, switch checks from checked flags, plain summaries from values, and list preferences'
 * choices and selection. Header categories take visibility from their own state flags, except
 * humidity control, which is computed from its two children. Every call rewrites all listed
 * preferences, so nothing from an earlier call survives a later one.
 */
package unnamed;

import com.velnoren.sensi.settings.systemsettings.SystemSettingsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyPadLockoutAndClimateScreenBinder implements Function1 {
    /**
     * Most fields pair a category, whose visibility is toggled, with a control whose value is set;
     * the humidityControl, offsets, setpoints, cycleRates, boost and acProtectionDetail categories
     * stand alone with no control.
     */
    public final androidx.preference.PreferenceCategory keyPadLockoutCategory;
    public final androidx.preference.SwitchPreference keyPadLockoutSwitch;
    public final androidx.preference.PreferenceCategory humidificationCategory;
    public final androidx.preference.Preference humidificationPref;
    public final androidx.preference.PreferenceCategory dehumidificationCategory;
    public final androidx.preference.Preference dehumidificationPref;
    public final androidx.preference.PreferenceCategory humidityControlCategory;
    public final androidx.preference.PreferenceCategory offsetsCategory;
    public final androidx.preference.PreferenceCategory temperatureOffsetCategory;
    public final androidx.preference.Preference temperatureOffsetPref;
    public final androidx.preference.PreferenceCategory humidityOffsetCategory;
    public final androidx.preference.Preference humidityOffsetPref;
    public final androidx.preference.PreferenceCategory setpointsCategory;
    public final androidx.preference.PreferenceCategory coolMinSetpointCategory;
    public final androidx.preference.Preference coolMinSetpointPref;
    public final androidx.preference.PreferenceCategory heatMaxSetpointCategory;
    public final androidx.preference.Preference heatMaxSetpointPref;
    public final androidx.preference.PreferenceCategory cycleRatesCategory;
    public final androidx.preference.PreferenceCategory auxCycleRateCategory;
    /**
     * The three cycle rate controls are ListPreferences, so they receive their entries and entry
     * values as well as a selected value.
     */
    public final androidx.preference.ListPreference auxCycleRatePref;
    public final androidx.preference.PreferenceCategory coolCycleRateCategory;
    public final androidx.preference.ListPreference coolCycleRatePref;
    public final androidx.preference.PreferenceCategory heatCycleRateCategory;
    public final androidx.preference.ListPreference heatCycleRatePref;
    public final androidx.preference.PreferenceCategory boostCategory;
    public final androidx.preference.PreferenceCategory auxBoostCategory;
    public final androidx.preference.SwitchPreference auxBoostSwitch;
    public final androidx.preference.PreferenceCategory coolBoostCategory;
    public final androidx.preference.SwitchPreference coolBoostSwitch;
    public final androidx.preference.PreferenceCategory heatBoostCategory;
    public final androidx.preference.SwitchPreference heatBoostSwitch;
    public final androidx.preference.PreferenceCategory acProtectionCategory;
    public final androidx.preference.SwitchPreference acProtectionSwitch;
    public final androidx.preference.PreferenceCategory acProtectionDetailCategory;

    /**
     * Takes all 34 preferences positionally; many share a type, so swapping two arguments of the
     * same type compiles but binds the wrong preference. None is null-checked, and a null one
     * fails with NullPointerException on the first invoke.
     */
    public KeyPadLockoutAndClimateScreenBinder(androidx.preference.PreferenceCategory keyPadLockoutCategory, androidx.preference.SwitchPreference keyPadLockoutSwitch, androidx.preference.PreferenceCategory humidificationCategory, androidx.preference.Preference humidificationPref, androidx.preference.PreferenceCategory dehumidificationCategory, androidx.preference.Preference dehumidificationPref, androidx.preference.PreferenceCategory humidityControlCategory, androidx.preference.PreferenceCategory offsetsCategory, androidx.preference.PreferenceCategory temperatureOffsetCategory, androidx.preference.Preference temperatureOffsetPref, androidx.preference.PreferenceCategory humidityOffsetCategory, androidx.preference.Preference humidityOffsetPref, androidx.preference.PreferenceCategory setpointsCategory, androidx.preference.PreferenceCategory coolMinSetpointCategory, androidx.preference.Preference coolMinSetpointPref, androidx.preference.PreferenceCategory heatMaxSetpointCategory, androidx.preference.Preference heatMaxSetpointPref, androidx.preference.PreferenceCategory cycleRatesCategory, androidx.preference.PreferenceCategory auxCycleRateCategory, androidx.preference.ListPreference auxCycleRatePref, androidx.preference.PreferenceCategory coolCycleRateCategory, androidx.preference.ListPreference coolCycleRatePref, androidx.preference.PreferenceCategory heatCycleRateCategory, androidx.preference.ListPreference heatCycleRatePref, androidx.preference.PreferenceCategory boostCategory, androidx.preference.PreferenceCategory auxBoostCategory, androidx.preference.SwitchPreference auxBoostSwitch, androidx.preference.PreferenceCategory coolBoostCategory, androidx.preference.SwitchPreference coolBoostSwitch, androidx.preference.PreferenceCategory heatBoostCategory, androidx.preference.SwitchPreference heatBoostSwitch, androidx.preference.PreferenceCategory acProtectionCategory, androidx.preference.SwitchPreference acProtectionSwitch, androidx.preference.PreferenceCategory acProtectionDetailCategory) {
        this.keyPadLockoutCategory = keyPadLockoutCategory;
        this.keyPadLockoutSwitch = keyPadLockoutSwitch;
        this.humidificationCategory = humidificationCategory;
        this.humidificationPref = humidificationPref;
        this.dehumidificationCategory = dehumidificationCategory;
        this.dehumidificationPref = dehumidificationPref;
        this.humidityControlCategory = humidityControlCategory;
        this.offsetsCategory = offsetsCategory;
        this.temperatureOffsetCategory = temperatureOffsetCategory;
        this.temperatureOffsetPref = temperatureOffsetPref;
        this.humidityOffsetCategory = humidityOffsetCategory;
        this.humidityOffsetPref = humidityOffsetPref;
        this.setpointsCategory = setpointsCategory;
        this.coolMinSetpointCategory = coolMinSetpointCategory;
        this.coolMinSetpointPref = coolMinSetpointPref;
        this.heatMaxSetpointCategory = heatMaxSetpointCategory;
        this.heatMaxSetpointPref = heatMaxSetpointPref;
        this.cycleRatesCategory = cycleRatesCategory;
        this.auxCycleRateCategory = auxCycleRateCategory;
        this.auxCycleRatePref = auxCycleRatePref;
        this.coolCycleRateCategory = coolCycleRateCategory;
        this.coolCycleRatePref = coolCycleRatePref;
        this.heatCycleRateCategory = heatCycleRateCategory;
        this.heatCycleRatePref = heatCycleRatePref;
        this.boostCategory = boostCategory;
        this.auxBoostCategory = auxBoostCategory;
        this.auxBoostSwitch = auxBoostSwitch;
        this.coolBoostCategory = coolBoostCategory;
        this.coolBoostSwitch = coolBoostSwitch;
        this.heatBoostCategory = heatBoostCategory;
        this.heatBoostSwitch = heatBoostSwitch;
        this.acProtectionCategory = acProtectionCategory;
        this.acProtectionSwitch = acProtectionSwitch;
        this.acProtectionDetailCategory = acProtectionDetailCategory;
    }

    @Override
    public final Object invoke(Object viewState) {
        // An argument that is not a SystemSettingsViewState throws ClassCastException before any
        // preference is touched.
        SystemSettingsViewState state = (SystemSettingsViewState) viewState;
        // The category follows the visible flag and the switch follows the checked flag; the
        // checked state is set even while hidden, so it is already right when the category
        // reappears.
        keyPadLockoutCategory.setVisible(state.getKeyPadLockout().isVisible());
        keyPadLockoutSwitch.setChecked(state.getKeyPadLockout().isChecked());
        humidificationCategory.setVisible(state.getHumidification().isVisible());
        // The summary shows the state's value directly; no formatting happens here.
        humidificationPref.setSummary(state.getHumidification().getValue());
        dehumidificationCategory.setVisible(state.getDehumidification().isVisible());
        dehumidificationPref.setSummary(state.getDehumidification().getValue());
        // Shown when either humidity control is visible: humidification hidden and
        // dehumidification visible gives false || true, so the header stays shown; it hides only
        // when both are hidden.
        humidityControlCategory.setVisible(state.getHumidification().isVisible() || state.getDehumidification().isVisible());
        // Unlike humidity control, this header reads its own state flag rather than its children's
        // flags, so it can be visible while both offset categories are hidden, or the reverse.
        offsetsCategory.setVisible(state.isOffsetsVisible());
        temperatureOffsetCategory.setVisible(state.getTemperatureOffset().isVisible());
        temperatureOffsetPref.setSummary(state.getTemperatureOffset().getValue());
        humidityOffsetCategory.setVisible(state.getHumidityOffset().isVisible());
        humidityOffsetPref.setSummary(state.getHumidityOffset().getValue());
        // Same rule as offsets: a separate flag, independent of the two setpoint categories.
        setpointsCategory.setVisible(state.isSetpointsVisible());
        coolMinSetpointCategory.setVisible(state.getCoolMinSetpoint().isVisible());
        coolMinSetpointPref.setSummary(state.getCoolMinSetpoint().getValue());
        heatMaxSetpointCategory.setVisible(state.getHeatMaxSetpoint().isVisible());
        heatMaxSetpointPref.setSummary(state.getHeatMaxSetpoint().getValue());
        // Same rule again for the cycle rate header.
        cycleRatesCategory.setVisible(state.isCycleRatesVisible());
        auxCycleRateCategory.setVisible(state.getAuxCycleRate().isVisible());
        // The value is set last, after both lists it is meant to match; aux sets entry values
        // before entries while cool and heat set entries first, but in all three both lists come
        // before setValue.
        auxCycleRatePref.setEntryValues(state.getAuxCycleRate().getEntryValues());
        auxCycleRatePref.setEntries(state.getAuxCycleRate().getEntries());
        auxCycleRatePref.setValue(state.getAuxCycleRate().getValue());
        coolCycleRateCategory.setVisible(state.getCoolCycleRate().isVisible());
        coolCycleRatePref.setEntries(state.getCoolCycleRate().getEntries());
        coolCycleRatePref.setEntryValues(state.getCoolCycleRate().getEntryValues());
        coolCycleRatePref.setValue(state.getCoolCycleRate().getValue());
        heatCycleRateCategory.setVisible(state.getHeatCycleRate().isVisible());
        heatCycleRatePref.setEntries(state.getHeatCycleRate().getEntries());
        heatCycleRatePref.setEntryValues(state.getHeatCycleRate().getEntryValues());
        heatCycleRatePref.setValue(state.getHeatCycleRate().getValue());
        // Same rule again for the boost header.
        boostCategory.setVisible(state.isBoostVisible());
        auxBoostCategory.setVisible(state.getAuxBoost().isVisible());
        // The boost switches follow the keypad lockout pattern, once each for aux, cool and heat.
        auxBoostSwitch.setChecked(state.getAuxBoost().isChecked());
        coolBoostCategory.setVisible(state.getCoolBoost().isVisible());
        coolBoostSwitch.setChecked(state.getCoolBoost().isChecked());
        heatBoostCategory.setVisible(state.getHeatBoost().isVisible());
        heatBoostSwitch.setChecked(state.getHeatBoost().isChecked());
        acProtectionCategory.setVisible(state.getAcProtection().isVisible());
        acProtectionSwitch.setChecked(state.getAcProtection().isChecked());
        // Reads the same visible flag as acProtectionCategory, so the two categories always appear
        // and disappear together.
        acProtectionDetailCategory.setVisible(state.getAcProtection().isVisible());
        // Returns Unit.INSTANCE because Function1 callers expect a value; the result carries no
        // information.
        return Unit.INSTANCE;
    }
}
