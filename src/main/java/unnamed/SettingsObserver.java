/*
 * Runs once a thermostat id is known and wires up the system settings screen. It builds a shared
 * stream of that connected thermostat and obtains the fragment-scoped view model from it. It then
 * binds every emitted view state to the given categories and preferences on the main thread.
 * Finally it attaches change and click listeners that carry the fragment. The constructor only
 * captures the screen's objects. The subscription goes into the fragment's disposables and the
 * view model into its viewModel field, so both outlive this call.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.velnoren.sensi.dashboard.NetworkServiceModel;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceFragment;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceViewModel;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsPreferenceViewModelFactory;
import com.velnoren.sensi.settings.systemsettings.SystemSettingsViewState;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.sensi.util.observables.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class SettingsObserver implements Function1<String, Unit> {
    /**
     * These fourteen controls each receive both a slot in the view-state binder and a listener in
     * invoke.
     */
    public final SwitchPreference keyPadLockoutSwitch;
    public final Preference humidificationPref;
    public final Preference dehumidificationPref;
    public final Preference humidityOffsetPref;
    public final Preference temperatureOffsetPref;
    public final Preference coolMinSetpointPref;
    public final Preference heatMaxSetpointPref;
    public final ListPreference auxCycleRatePref;
    public final ListPreference coolCycleRatePref;
    public final ListPreference heatCycleRatePref;
    public final SwitchPreference auxBoostSwitch;
    public final SwitchPreference coolBoostSwitch;
    public final SwitchPreference heatBoostSwitch;
    public final SwitchPreference acProtectionSwitch;
    /**
     * These twenty categories go only to the binder and never receive a listener.
     */
    public final PreferenceCategory keyPadLockoutCategory;
    public final PreferenceCategory humidificationCategory;
    public final PreferenceCategory dehumidificationCategory;
    public final PreferenceCategory humidityControlCategory;
    public final PreferenceCategory offsetsCategory;
    public final PreferenceCategory temperatureOffsetCategory;
    public final PreferenceCategory humidityOffsetCategory;
    public final PreferenceCategory setpointsCategory;
    public final PreferenceCategory coolMinSetpointCategory;
    public final PreferenceCategory heatMaxSetpointCategory;
    public final PreferenceCategory cycleRatesCategory;
    public final PreferenceCategory auxCycleRateCategory;
    public final PreferenceCategory coolCycleRateCategory;
    public final PreferenceCategory heatCycleRateCategory;
    public final PreferenceCategory boostCategory;
    public final PreferenceCategory auxBoostCategory;
    public final PreferenceCategory coolBoostCategory;
    public final PreferenceCategory heatBoostCategory;
    public final PreferenceCategory acProtectionCategory;
    public final PreferenceCategory acProtectionDetailCategory;
    public final SystemSettingsPreferenceFragment fragment;

    /**
     * Only stores references. Nothing is subscribed or attached until invoke runs.
     */
    public SettingsObserver(SystemSettingsPreferenceFragment fragment, SwitchPreference keyPadLockoutSwitch, Preference humidificationPref, Preference dehumidificationPref, Preference humidityOffsetPref, Preference temperatureOffsetPref, Preference coolMinSetpointPref, Preference heatMaxSetpointPref, ListPreference auxCycleRatePref, ListPreference coolCycleRatePref, ListPreference heatCycleRatePref, SwitchPreference auxBoostSwitch, SwitchPreference coolBoostSwitch, SwitchPreference heatBoostSwitch, SwitchPreference acProtectionSwitch, PreferenceCategory keyPadLockoutCategory, PreferenceCategory humidificationCategory, PreferenceCategory dehumidificationCategory, PreferenceCategory humidityControlCategory, PreferenceCategory offsetsCategory, PreferenceCategory temperatureOffsetCategory, PreferenceCategory humidityOffsetCategory, PreferenceCategory setpointsCategory, PreferenceCategory coolMinSetpointCategory, PreferenceCategory heatMaxSetpointCategory, PreferenceCategory cycleRatesCategory, PreferenceCategory auxCycleRateCategory, PreferenceCategory coolCycleRateCategory, PreferenceCategory heatCycleRateCategory, PreferenceCategory boostCategory, PreferenceCategory auxBoostCategory, PreferenceCategory coolBoostCategory, PreferenceCategory heatBoostCategory, PreferenceCategory acProtectionCategory, PreferenceCategory acProtectionDetailCategory) {
        this.fragment = fragment;
        this.keyPadLockoutSwitch = keyPadLockoutSwitch;
        this.humidificationPref = humidificationPref;
        this.dehumidificationPref = dehumidificationPref;
        this.humidityOffsetPref = humidityOffsetPref;
        this.temperatureOffsetPref = temperatureOffsetPref;
        this.coolMinSetpointPref = coolMinSetpointPref;
        this.heatMaxSetpointPref = heatMaxSetpointPref;
        this.auxCycleRatePref = auxCycleRatePref;
        this.coolCycleRatePref = coolCycleRatePref;
        this.heatCycleRatePref = heatCycleRatePref;
        this.auxBoostSwitch = auxBoostSwitch;
        this.coolBoostSwitch = coolBoostSwitch;
        this.heatBoostSwitch = heatBoostSwitch;
        this.acProtectionSwitch = acProtectionSwitch;
        this.keyPadLockoutCategory = keyPadLockoutCategory;
        this.humidificationCategory = humidificationCategory;
        this.dehumidificationCategory = dehumidificationCategory;
        this.humidityControlCategory = humidityControlCategory;
        this.offsetsCategory = offsetsCategory;
        this.temperatureOffsetCategory = temperatureOffsetCategory;
        this.humidityOffsetCategory = humidityOffsetCategory;
        this.setpointsCategory = setpointsCategory;
        this.coolMinSetpointCategory = coolMinSetpointCategory;
        this.heatMaxSetpointCategory = heatMaxSetpointCategory;
        this.cycleRatesCategory = cycleRatesCategory;
        this.auxCycleRateCategory = auxCycleRateCategory;
        this.coolCycleRateCategory = coolCycleRateCategory;
        this.heatCycleRateCategory = heatCycleRateCategory;
        this.boostCategory = boostCategory;
        this.auxBoostCategory = auxBoostCategory;
        this.coolBoostCategory = coolBoostCategory;
        this.heatBoostCategory = heatBoostCategory;
        this.acProtectionCategory = acProtectionCategory;
        this.acProtectionDetailCategory = acProtectionDetailCategory;
    }

    /**
     * Each call adds a new subscription and replaces every listener. Calling it twice therefore
     * leaves two live bindings in the disposables until that container is cleared.
     */
    @Override
    public final Unit invoke(String thermostatId) {
        // Throws NullPointerException for a null id, before anything is built.
        thermostatId.getClass();
        SystemSettingsPreferenceFragment systemSettingsPreferenceFragment = fragment;
        // share() lets every subscriber of this stream, here reached through the view model, reuse
        // one upstream subscription while at least one subscriber is active.
        Observable<Thermostat> thermostat = ObservableExtensionsKt.getConnectedThermostat(systemSettingsPreferenceFragment.getNetworkServiceModel().getThermostatObservable(), thermostatId).share();
        // ViewModelProvider returns the model already stored for this fragment if there is one,
        // and then the factory and the stream above go unused. So a later call with a different id
        // still gets the model built for the first id.
        SystemSettingsPreferenceViewModel viewModel = new ViewModelProvider(systemSettingsPreferenceFragment, new SystemSettingsPreferenceViewModelFactory(Objects.requireNonNull(thermostat))).get(SystemSettingsPreferenceViewModel.class);
        CompositeDisposable compositeDisposable = systemSettingsPreferenceFragment.getDisposables();
        // Preferences are UI objects, so states are moved to the Android main thread before the
        // binder touches them.
        Observable<SystemSettingsViewState> viewStates = viewModel.getSystemSettingsViewStateObservable().observeOn(AndroidSchedulers.mainThread());

        // The first consumer binds each state to the preferences; the second logs errors. The binder takes categories and preferences
        // interleaved, so its argument order must match its own constructor.
        Disposable subscription = viewStates.subscribe(
                new ConsumerWrapper(new KeyPadLockoutAndClimateScreenBinder(keyPadLockoutCategory, keyPadLockoutSwitch, humidificationCategory, humidificationPref, dehumidificationCategory, dehumidificationPref, humidityControlCategory, offsetsCategory, temperatureOffsetCategory, temperatureOffsetPref, humidityOffsetCategory, humidityOffsetPref, setpointsCategory, coolMinSetpointCategory, coolMinSetpointPref, heatMaxSetpointCategory, heatMaxSetpointPref, cycleRatesCategory, auxCycleRateCategory, auxCycleRatePref, coolCycleRateCategory, coolCycleRatePref, heatCycleRateCategory, heatCycleRatePref, boostCategory, auxBoostCategory, auxBoostSwitch, coolBoostCategory, coolBoostSwitch, heatBoostCategory, heatBoostSwitch, acProtectionCategory, acProtectionSwitch, acProtectionDetailCategory), 2),
                (Throwable e) -> Timber.e(e, "SystemSettingsPreferenceFragment.someViewStatesObservable"));

        // Holding the subscription in the fragment's container means it stops only when the
        // fragment clears or disposes that container.
        compositeDisposable.addAll(subscription);
        // The listeners below receive the fragment but not the view model, so this field is how
        // the model is reached through the fragment.
        systemSettingsPreferenceFragment.viewModel = viewModel;

        // Switches and list preferences get change listeners indexed 0 to 7 in this order:
        // lockout, aux, cool and heat cycle rate, aux, cool and heat boost, then AC protection.
        // The index is the only thing that tells these instances apart, so keep each control
        // paired with its number.
        keyPadLockoutSwitch.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 0));
        // Plain preferences get click listeners indexed 0 to 5, and each is also given the
        // thermostat id. The order is humidification, dehumidification, humidity offset,
        // temperature offset, cool minimum, then heat maximum.
        humidificationPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 0));
        dehumidificationPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 1));
        humidityOffsetPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 2));
        temperatureOffsetPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 3));
        coolMinSetpointPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 4));
        heatMaxSetpointPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 5));
        auxCycleRatePref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 1));
        coolCycleRatePref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 2));
        heatCycleRatePref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 3));
        auxBoostSwitch.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 4));
        coolBoostSwitch.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 5));
        heatBoostSwitch.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 6));
        acProtectionSwitch.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 7));
        return Unit.INSTANCE;
    }
}
