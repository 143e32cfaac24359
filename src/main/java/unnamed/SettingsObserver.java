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

/**
 * Runs once a thermostat id is known. It builds the settings view model for that thermostat, binds
 * its view states to the preferences, then installs click and change listeners.
 */
public final class SettingsObserver implements Function1<String, Unit> {
    public final SwitchPreference thermostatSwitch;
    public final Preference firstPref;
    public final Preference secondPref;
    public final Preference thirdPref;
    public final Preference fourthPref;
    public final Preference fifthPref;
    public final Preference sixthPref;
    public final ListPreference firstListPref;
    public final ListPreference secondListPref;
    public final ListPreference thirdListPref;
    public final SwitchPreference firstSwitchPref;
    public final SwitchPreference secondSwitchPref;
    public final SwitchPreference thirdSwitchPref;
    public final SwitchPreference fourthSwitchPref;
    public final PreferenceCategory firstCategory;
    public final PreferenceCategory secondCategory;
    public final PreferenceCategory thirdCategory;
    public final PreferenceCategory fourthCategory;
    public final PreferenceCategory fifthCategory;
    public final PreferenceCategory sixthCategory;
    public final PreferenceCategory seventhCategory;
    public final PreferenceCategory eighthCategory;
    public final PreferenceCategory ninthCategory;
    public final PreferenceCategory tenthCategory;
    public final PreferenceCategory eleventhCategory;
    public final PreferenceCategory twelfthCategory;
    public final PreferenceCategory thirteenthCategory;
    public final PreferenceCategory fourteenthCategory;
    public final PreferenceCategory fifteenthCategory;
    public final PreferenceCategory sixteenthCategory;
    public final PreferenceCategory seventeenthCategory;
    public final PreferenceCategory eighteenthCategory;
    public final PreferenceCategory nineteenthCategory;
    public final PreferenceCategory twentiethCategory;
    public final SystemSettingsPreferenceFragment fragment;

    /**
     * Many parameters share a type, so a swapped argument still compiles and binds the wrong
     * preference. Keep the order matched to the call site.
     */
    public SettingsObserver(SystemSettingsPreferenceFragment fragment, SwitchPreference thermostatSwitch, Preference firstPref, Preference secondPref, Preference thirdPref, Preference fourthPref, Preference fifthPref, Preference sixthPref, ListPreference firstListPref, ListPreference secondListPref, ListPreference thirdListPref, SwitchPreference firstSwitchPref, SwitchPreference secondSwitchPref, SwitchPreference thirdSwitchPref, SwitchPreference fourthSwitchPref, PreferenceCategory firstCategory, PreferenceCategory secondCategory, PreferenceCategory thirdCategory, PreferenceCategory fourthCategory, PreferenceCategory fifthCategory, PreferenceCategory sixthCategory, PreferenceCategory seventhCategory, PreferenceCategory eighthCategory, PreferenceCategory ninthCategory, PreferenceCategory tenthCategory, PreferenceCategory eleventhCategory, PreferenceCategory twelfthCategory, PreferenceCategory thirteenthCategory, PreferenceCategory fourteenthCategory, PreferenceCategory fifteenthCategory, PreferenceCategory sixteenthCategory, PreferenceCategory seventeenthCategory, PreferenceCategory eighteenthCategory, PreferenceCategory nineteenthCategory, PreferenceCategory twentiethCategory) {
        this.fragment = fragment;
        this.thermostatSwitch = thermostatSwitch;
        this.firstPref = firstPref;
        this.secondPref = secondPref;
        this.thirdPref = thirdPref;
        this.fourthPref = fourthPref;
        this.fifthPref = fifthPref;
        this.sixthPref = sixthPref;
        this.firstListPref = firstListPref;
        this.secondListPref = secondListPref;
        this.thirdListPref = thirdListPref;
        this.firstSwitchPref = firstSwitchPref;
        this.secondSwitchPref = secondSwitchPref;
        this.thirdSwitchPref = thirdSwitchPref;
        this.fourthSwitchPref = fourthSwitchPref;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.thirdCategory = thirdCategory;
        this.fourthCategory = fourthCategory;
        this.fifthCategory = fifthCategory;
        this.sixthCategory = sixthCategory;
        this.seventhCategory = seventhCategory;
        this.eighthCategory = eighthCategory;
        this.ninthCategory = ninthCategory;
        this.tenthCategory = tenthCategory;
        this.eleventhCategory = eleventhCategory;
        this.twelfthCategory = twelfthCategory;
        this.thirteenthCategory = thirteenthCategory;
        this.fourteenthCategory = fourteenthCategory;
        this.fifteenthCategory = fifteenthCategory;
        this.sixteenthCategory = sixteenthCategory;
        this.seventeenthCategory = seventeenthCategory;
        this.eighteenthCategory = eighteenthCategory;
        this.nineteenthCategory = nineteenthCategory;
        this.twentiethCategory = twentiethCategory;
    }

    @Override
    public final Unit invoke(String thermostatId) {
        // A null id fails here with NullPointerException before any work is done.
        thermostatId.getClass();
        SystemSettingsPreferenceFragment systemSettingsPreferenceFragment = fragment;
        // share() makes the view model's subscribers use one upstream subscription to the
        // connected thermostat instead of one each.
        Observable<Thermostat> thermostat = ObservableExtensionsKt.getConnectedThermostat(systemSettingsPreferenceFragment.getNetworkServiceModel().getThermostatObservable(), thermostatId).share();
        // ViewModelProvider returns the fragment's existing view model if one exists. The factory,
        // and with it this observable, is used only on first creation, so a later id does not
        // replace it.
        SystemSettingsPreferenceViewModel viewModel = new ViewModelProvider(systemSettingsPreferenceFragment, new SystemSettingsPreferenceViewModelFactory(Objects.requireNonNull(thermostat))).get(SystemSettingsPreferenceViewModel.class);
        CompositeDisposable compositeDisposable = systemSettingsPreferenceFragment.getDisposables();
        // States arrive on the main thread because the binder updates preferences.
        Observable<SystemSettingsViewState> viewStates = viewModel.getSystemSettingsViewStateObservable().observeOn(AndroidSchedulers.mainThread());

        // The first consumer binds each state to the preferences; the second logs errors. The binder takes categories and preferences
        // interleaved, so its argument order must match its own constructor.
        Disposable subscription = viewStates.subscribe(
                new ConsumerWrapper(new KeyPadLockoutAndClimateScreenBinder(firstCategory, thermostatSwitch, secondCategory, firstPref, thirdCategory, secondPref, fourthCategory, fifthCategory, sixthCategory, fourthPref, seventhCategory, thirdPref, eighthCategory, ninthCategory, fifthPref, tenthCategory, sixthPref, eleventhCategory, twelfthCategory, firstListPref, thirteenthCategory, secondListPref, fourteenthCategory, thirdListPref, fifteenthCategory, sixteenthCategory, firstSwitchPref, seventeenthCategory, secondSwitchPref, eighteenthCategory, thirdSwitchPref, nineteenthCategory, fourthSwitchPref, twentiethCategory), 2),
                (Throwable e) -> Timber.e(e, "SystemSettingsPreferenceFragment.someViewStatesObservable"));

        // Held by the fragment's disposables, so the subscription ends when they are cleared.
        compositeDisposable.addAll(subscription);
        // Stored before any listener is installed, so the fragment already holds it when the first
        // click or change arrives.
        systemSettingsPreferenceFragment.viewModel = viewModel;

        // Change listeners use indexes 0 to 7 and click listeners 0 to 5. Each index picks the
        // action, so keep each preference on its number when adding or moving preferences.
        thermostatSwitch.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 0));
        // Click listeners also carry the thermostat id; change listeners get only the fragment.
        firstPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 0));
        secondPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 1));
        thirdPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 2));
        fourthPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 3));
        fifthPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 4));
        sixthPref.setOnPreferenceClickListener(new SystemSettingsClickListener(systemSettingsPreferenceFragment, thermostatId, 5));
        firstListPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 1));
        secondListPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 2));
        thirdListPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 3));
        firstSwitchPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 4));
        secondSwitchPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 5));
        thirdSwitchPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 6));
        fourthSwitchPref.setOnPreferenceChangeListener(new SystemSettingsChangeListener(systemSettingsPreferenceFragment, 7));
        return Unit.INSTANCE;
    }
}
