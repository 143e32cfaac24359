/*
 * Serves two callbacks for the heating maximum setpoint settings screen, chosen by kind. Kind 0
 * takes an id string, looks up the heating_max_slider preference, gets a
 * TemperatureLimitSetpointViewModel for that id and subscribes to its view-state stream on the
 * main thread. Each state from that stream goes to a kind 1 instance of this same class, which
 * applies the heat limits and value to the slider that kind 0 found. Kind 0 therefore has to run
 * first; with slider still null, a state update does nothing.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;

import com.velnoren.sensi.settings.CustomSliderPreference;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.HeatingMaximumSetpointPreferenceFragment;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.SetpointLimitViewState;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.TemperatureLimitSetpointViewModel;
import com.velnoren.sensi.settings.systemsettings.temperaturelimits.TemperatureLimitSetpointViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

    public final class HeatingMaxSetpointLambda implements Function1 {
        public final int kind;
        public final HeatingMaximumSetpointPreferenceFragment fragment;

        public HeatingMaxSetpointLambda(HeatingMaximumSetpointPreferenceFragment heatingMaximumSetpointPreferenceFragment, int i) {
            this.kind = i;
            this.fragment = heatingMaximumSetpointPreferenceFragment;
        }

        @Override
        public final Object invoke(Object obj) {
            TemperatureLimitSetpointViewModel temperatureLimitSetpointViewModel;
            switch (this.kind) {
                case 0:
                    String icdId = (String) obj;
                    HeatingMaximumSetpointPreferenceFragment heatingMaximumSetpointPreferenceFragment = this.fragment;
                    Preference preference = heatingMaximumSetpointPreferenceFragment.findPreference("heating_max_slider");
                    // A missing preference, or one of another type, leaves slider null, and later
                    // state updates then skip the slider.
                    heatingMaximumSetpointPreferenceFragment.slider = preference instanceof CustomSliderPreference ? (CustomSliderPreference) preference : null;
                    HeatingMaximumSetpointPreferenceFragment heatingMaximumSetpointPreferenceFragment2 = this.fragment;
                    // ViewModelProvider scoped to the fragment returns the view model it already
                    // holds for this class, if any; the factory with the id is used only when one
                    // has to be created.
                    temperatureLimitSetpointViewModel = (TemperatureLimitSetpointViewModel) new ViewModelProvider(heatingMaximumSetpointPreferenceFragment2, new TemperatureLimitSetpointViewModelFactory(icdId)).get(TemperatureLimitSetpointViewModel.class);
                    HeatingMaximumSetpointPreferenceFragment heatingMaximumSetpointPreferenceFragment3 = this.fragment;
                    // The subscription is added to the fragment's disposables so it is disposed
                    // along with them; states go to a kind 1 lambda and errors go to a
                    // DispatchFunction(23) wrapper.
                    heatingMaximumSetpointPreferenceFragment3.disposables.addAll(temperatureLimitSetpointViewModel.getSetpointLimitViewStateObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new HVACConsumerWrapper(new HeatingMaxSetpointLambda(heatingMaximumSetpointPreferenceFragment3, 1), 19), new HVACConsumerWrapper(new DispatchFunction(23), 20)));
                    heatingMaximumSetpointPreferenceFragment2.viewModel = temperatureLimitSetpointViewModel;
                    break;
                default:
                    SetpointLimitViewState setpointLimitViewState = (SetpointLimitViewState) obj;
                    CustomSliderPreference customSliderPreference = this.fragment.slider;
                    if (customSliderPreference != null) {
                        HeatingMaximumSetpointPreferenceFragment heatingMaximumSetpointPreferenceFragment4 = this.fragment;
                        // Min and max come from the heat part of every state, so the slider range
                        // follows each emission.
                        customSliderPreference.setMin(setpointLimitViewState.getHeat().getMin());
                        customSliderPreference.setMax(setpointLimitViewState.getHeat().getMax());
                        Number number = setpointLimitViewState.getHeat().getValue();
                        // A null value leaves the slider's position as it is while its range is
                        // still updated.
                        if (number != null) {
                            customSliderPreference.setValue(number.intValue());
                        }
                        // A new handler is built for each state with the fragment and the slider.
                        customSliderPreference.setOnStopTrackingTouch(new SuccessHandler(20, heatingMaximumSetpointPreferenceFragment4, customSliderPreference));
                        break;
                    }
                    break;
            }
            // Both kinds return Unit because Function1 needs a result.
            return Unit.INSTANCE;
        }
    }
