/*
 * RxJava Consumer that routes each emitted value to one of many callback objects. The constructor
 * stores a target and an index, and accept switches on that index to cast the target to the
 * expected type and call it with the value. Most branches first read a static field of a screen or
 * model class, which makes the JVM initialize that class before the callback runs. One branch
 * instead treats the target as a set of connection watchers and notifies each of them.
 */
package unnamed;

import com.velnoren.emersonthermostat.steps.CheckNetworkStatusStep;
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity;
import com.velnoren.sensi.contractor.ContractorModeBarcodeFragment$BannerStateFunction;
import com.velnoren.sensi.dashboard.CardViewAdapter;
import com.velnoren.sensi.install.fragments.connection.CheckWifiStatusFragment;
import com.velnoren.sensi.install.fragments.connection.ConnectToSensiWifiFragment;
import com.velnoren.sensi.install.fragments.registration.ContractorInfoFragment;
import com.velnoren.sensi.thermostat.CapabilitiesModel;
import com.velnoren.sensi.thermostat.CapabilitiesModel$CapabilitiesCallback;
import com.polidea.rxandroidble2.internal.connection.ConnectionSubscriptionWatcher;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Set;

import kotlin.reflect.KProperty;

// Forwards each received value to the handler selected by which.
public final class DispatchingConsumer2 implements Consumer {

    /**
     * Must match the runtime type of target. The cast happens only inside accept, so a mismatch
     * surfaces as a ClassCastException on the first emitted value, not at construction.
     */
    public final int which;
    /**
     * Callback, function or set that accept casts according to which; it is fixed at construction.
     */
    public final Object target;
    public DispatchingConsumer2(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (which) {
            case 0:
                ((ValueHandler) target).invoke(o);
                break;
            // This makes the same call as case 0. Distinct indices can share one path, as cases 3
            // to 5 and cases 15 and 16 also do.
            case 1:
                ((ValueHandler) target).invoke(o);
                break;
            case 2: {
                CapabilitiesModel$CapabilitiesCallback callback = (CapabilitiesModel$CapabilitiesCallback) target;
                // The value passed along does not depend on this read. Reading a static field
                // makes sure CapabilitiesModel is initialized before the callback runs, and the
                // same pattern repeats below for other classes.
                CapabilitiesModel.Companion companion = CapabilitiesModel.Companion;
                callback.invoke(o);
                break;
            }
            case 3:
                ((CapabilitiesFetchHandler) target).invoke(o);
                break;
            case 4:
                ((CapabilitiesFetchHandler) target).invoke(o);
                break;
            case 5:
                ((CapabilitiesFetchHandler) target).invoke(o);
                break;
            case 6: {
                CardUpdateCallback callback = (CardUpdateCallback) target;
                // Cases 6 to 11 all touch CardViewAdapter.Companion first and differ only in the
                // target type they cast to.
                CardViewAdapter.Companion companion = CardViewAdapter.Companion;
                callback.invoke(o);
                break;
            }
            case 7: {
                SingleFactory factory = (SingleFactory) target;
                CardViewAdapter.Companion companion = CardViewAdapter.Companion;
                factory.invoke(o);
                break;
            }
            case 8: {
                CardResultCallback callback = (CardResultCallback) target;
                CardViewAdapter.Companion companion = CardViewAdapter.Companion;
                callback.invoke(o);
                break;
            }
            case 9: {
                SingleFactory factory = (SingleFactory) target;
                CardViewAdapter.Companion companion = CardViewAdapter.Companion;
                factory.invoke(o);
                break;
            }
            case 10: {
                CardResultCallback callback = (CardResultCallback) target;
                CardViewAdapter.Companion companion = CardViewAdapter.Companion;
                callback.invoke(o);
                break;
            }
            case 11: {
                SingleFactory factory = (SingleFactory) target;
                CardViewAdapter.Companion companion = CardViewAdapter.Companion;
                factory.invoke(o);
                break;
            }
            case 12: {
                SingleFactory factory = (SingleFactory) target;
                // Cases 12 to 14 first initialize ChangePasswordActivity, then call one
                // SingleFactory target or one of two lambda types.
                ChangePasswordActivity.Companion companion = ChangePasswordActivity.Companion;
                factory.invoke(o);
                break;
            }
            case 13: {
                MultiCaseLambda2 lambda = (MultiCaseLambda2) target;
                ChangePasswordActivity.Companion companion = ChangePasswordActivity.Companion;
                lambda.invoke(o);
                break;
            }
            case 14: {
                DispatchingLambda2 lambda = (DispatchingLambda2) target;
                ChangePasswordActivity.Companion companion = ChangePasswordActivity.Companion;
                lambda.invoke(o);
                break;
            }
            case 15: {
                CheckNetworkStatusHandler handler = (CheckNetworkStatusHandler) target;
                CheckNetworkStatusStep.Companion companion = CheckNetworkStatusStep.Companion;
                handler.invoke(o);
                break;
            }
            case 16: {
                CheckNetworkStatusHandler handler = (CheckNetworkStatusHandler) target;
                CheckNetworkStatusStep.Companion companion = CheckNetworkStatusStep.Companion;
                handler.invoke(o);
                break;
            }
            case 17: {
                MultiCaseLambda2 lambda = (MultiCaseLambda2) target;
                // Reading a fragment's delegatedProperties array, as cases 20, 21, 23 and 24 also
                // do, only makes sure that fragment class is initialized; the array itself is not
                // used.
                KProperty[] properties = CheckWifiStatusFragment.delegatedProperties;
                lambda.invoke(o);
                break;
            }
            case 18:
                ((StatusCallback) target).invoke(o);
                break;
            case 19:
                ((SwitchFunction) target).invoke(o);
                break;
            case 20: {
                MultiCaseLambda2 lambda = (MultiCaseLambda2) target;
                KProperty[] properties = ConnectToSensiWifiFragment.delegatedProperties;
                lambda.invoke(o);
                break;
            }
            case 21: {
                SwitchFunction function = (SwitchFunction) target;
                KProperty[] properties = ConnectToSensiWifiFragment.delegatedProperties;
                function.invoke(o);
                break;
            }
            case 22:
                // The value must be a Disposable or this cast throws. It is not handed to the
                // watchers, which are only told that a subscription happened.
                Disposable disposable = (Disposable) o;
                // Here target is a Set of ConnectionSubscriptionWatcher. Every watcher is called
                // once per emission in the set's iteration order, and an empty set makes the case
                // a no-op.
                Iterator<ConnectionSubscriptionWatcher> it = ((Set) target).iterator();
                while (it.hasNext()) {
                    ((ConnectionSubscriptionWatcher) it.next()).onConnectionSubscribed();
                }
                break;
            case 23: {
                ContractorInfoCallback callback = (ContractorInfoCallback) target;
                KProperty[] properties = ContractorInfoFragment.delegatedProperties;
                callback.invoke(o);
                break;
            }
            case 24: {
                CaseDispatchFunction function = (CaseDispatchFunction) target;
                KProperty[] properties = ContractorInfoFragment.delegatedProperties;
                function.invoke(o);
                break;
            }
            case 25:
                ((ContractorModeBarcodeFragment$BannerStateFunction) target).invoke(o);
                break;
            case 26:
                ((SwitchFunction) target).invoke(o);
                break;
            case 27:
                ((CaseDispatchFunction) target).invoke(o);
                break;
            case 28:
                ((ContractorModeCallback) target).invoke(o);
                break;
            // Any index outside 0 to 28, negative ones included, lands here and needs a
            // DispatchingLambda2 target.
            default:
                ((DispatchingLambda2) target).invoke(o);
        }
    }
}
