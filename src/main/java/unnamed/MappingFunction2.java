/*
 * Adapts one of many captured callbacks to RxJava's Function interface, with kind choosing both
 * the type the captured object is cast to and the type its result is cast to. Most cases simply
 * invoke the callback with the incoming value and return its result as an observable, single,
 * completable, iterable or plain value. Kind and source must be paired at construction: a mismatch
 * only shows up when apply runs, as a ClassCastException.
 */
package unnamed;

import com.velnoren.emersonthermostat.steps.CheckNetworkStatusStep;
import com.velnoren.sensi.accountinformation.AccountInfoFragmentViewModel;
import com.velnoren.sensi.api.configuration.ReminderTypes;
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment;
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper;
import com.velnoren.sensi.install.fragments.connection.viewModels.SelectWiFiNetworkResultState;
import com.velnoren.sensi.servicereminders.ConfigurationRepository;
import com.velnoren.sensi.settings.displayoptions.DisplayOptionsPreferenceFragment;
import com.velnoren.sensi.settings.systemsettings.dehumidification.DehumidificationPreferenceFragment;
import com.velnoren.sensi.thermostat.DemandResponseModel;

import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.reflect.KProperty;

public final class MappingFunction2 implements Function {
    /**
     * Selects the case in apply; 0 through 28 have their own branch, and every other value falls
     * through to the default.
     */
    public final int kind;
    public final Object source;

    public MappingFunction2(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object source = this.source;
        switch (i) {
            case 0:
                // Each case returns what the callback returns; the cast only checks its type.
                return (ObservableSource) ((ObservableMappingFunction) source).invoke(obj);
            case 1:
                // Kind 1 is the only case that passes the source to a static action instead of
                // invoking it.
                return AccountInfoFragmentViewModel.ValidatePasswordAction.apply((AccountInfoCallback) source, obj);
            case 2:
                // Kinds 2, 3, 4 and 10 all invoke a BluetoothConnectionLambda and return an
                // observable, so their callbacks must produce one.
                return (ObservableSource) ((BluetoothConnectionLambda) source).invoke(obj);
            case 3:
                return (ObservableSource) ((BluetoothConnectionLambda) source).invoke(obj);
            case 4:
                return (ObservableSource) ((BluetoothConnectionLambda) source).invoke(obj);
            case 5:
                return (ObservableSource) ((DispatchingFunction1) source).invoke(obj);
            case 6:
                // Same source type as kind 2, but its result must be an RxBleConnectionWrapper,
                // not an observable.
                return (RxBleConnectionWrapper) ((BluetoothConnectionLambda) source).invoke(obj);
            case 7:
                return (CompletableSource) ((DispatchingLambda2) source).invoke(obj);
            case 8:
                return (ObservableSource) ((ConnectionReadMapper) source).invoke(obj);
            case 9:
                return (ObservableSource) ((DispatchingLambda2) source).invoke(obj);
            case 10:
                return (ObservableSource) ((BluetoothConnectionLambda) source).invoke(obj);
            case 11:
                return (ObservableSource) ((DispatchingFunction1) source).invoke(obj);
            case 12:
                return (CompletableSource) ((DispatchingLambda2) source).invoke(obj);
            case 13:
                return (CompletableSource) ((SuccessCallback) source).invoke(obj);
            case 14:
                return (SelectWiFiNetworkResultState) ((DispatchingFunction1) source).invoke(obj);
            case 15:
                // Kinds 15, 16 and 19 share SingleFactory as the source yet expect an Integer, a
                // String and a single respectively.
                return (Integer) ((SingleFactory) source).invoke(obj);
            case 16:
                return (String) ((SingleFactory) source).invoke(obj);
            case 17:
                return (SingleSource) ((SingleMappingFunction) source).invoke(obj);
            case 18:
                return (SingleSource) ((DispatchingLambda2) source).invoke(obj);
            case 19:
                return (SingleSource) ((SingleFactory) source).invoke(obj);
            case 20: {
                CheckNetworkStatusStep.Companion companion = CheckNetworkStatusStep.Companion;
                return (ObservableSource) ((CheckNetworkStatusHandler) source).invoke(obj);
            }
            case 21:
                return (ReminderTypes) ((SwitchFunction) source).invoke(obj);
            case 22:
                // Kind 22 ignores the incoming value and returns the repository's current default
                // reminder types.
                return (ReminderTypes) ((ConfigurationRepository) source).defaultReminderTypes.getValue();
            case 23:
                // Kinds 23 and 28 both use a CaseDispatchFunction, one expecting an Integer and
                // the other an observable.
                return (Integer) ((CaseDispatchFunction) source).invoke(obj);
            case 24: {
                KProperty[] delegatedProperties = DehumidificationPreferenceFragment.delegatedProperties;
                return (ObservableSource) ((SwitchFunction1) source).invoke(obj);
            }
            case 25: {
                KProperty[] delegatedProperties = DisplayOptionsPreferenceFragment.delegatedProperties;
                return (ObservableSource) ((PreferenceCallback) source).invoke(obj);
            }
            case 26:
                // The result here must be an Iterable, as used by flattening operators.
                return (Iterable) ((ProgressHandler) source).invoke(obj);
            case 27:
                return (ObservableSource) ((PreferenceCallback) source).invoke(obj);
            case 28:
                return (ObservableSource) ((CaseDispatchFunction) source).invoke(obj);
            // Also reached by negative kinds and any kind above 28, so such a source must be a
            // MultiCaseLambda.
            default: {
                EnvironmentalControlFragment.Companion companion = EnvironmentalControlFragment.Companion;
                return (DemandResponseModel) ((MultiCaseLambda) source).invoke(obj);
            }
        }
    }
}
