/*
 * Forwards each item an RxJava stream emits to one stored Kotlin callback, choosing the callback's
 * cast type by caseId. Each case makes exactly one invoke call, passes the item unchanged and
 * returns nothing. Some cases first read a static field of a fragment or view model. caseId and
 * callback are paired only by the caller, so a mismatch shows up as a ClassCastException on the
 * first accept.
 */
package unnamed;

import com.velnoren.sensi.contractor.ContractorSettingsFragment;
import com.velnoren.sensi.contractor.ContractorSettingsFragmentViewModel;
import com.velnoren.sensi.dashboard.DashboardFragment;
import com.velnoren.sensi.dashboard.DashboardFragment.DisplayAlertReference;
import com.velnoren.sensi.dashboard.DashboardFragment.GeofencingAlertReference;
import com.velnoren.sensi.settings.displayoptions.DisplayOptionsPreferenceFragment;
import com.velnoren.sensi.settings.systemsettings.dehumidification.DehumidificationPreferenceFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ConsumerDispatcher2 implements Consumer {
    /**
     * Picks which type accept casts callback to; it never changes after construction and must
     * match the callback's real type.
     */
    public final int caseId;
    public final Function1 callback;

    /**
     * The callback comes first and the id second. Nothing checks that they belong together, so a
     * wrong pairing fails only when the first item arrives.
     */
    public ConsumerDispatcher2(Function1 function1, int i) {
        this.caseId = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            // Cases 0, 2 and 3 all expect a ContractorEventCallback.
            case 0:
                ((ContractorEventCallback) this.callback).invoke(obj);
                break;
            case 1:
                ((ContractorStateCallback) this.callback).invoke(obj);
                break;
            case 2:
                ((ContractorEventCallback) this.callback).invoke(obj);
                break;
            case 3:
                ((ContractorEventCallback) this.callback).invoke(obj);
                break;
            case 4: {
                // Reading this static field initializes ContractorSettingsFragment if needed
                // before the callback runs; cases 4 and 5 both expect a
                // ContractorSettingsCallback.
                KProperty[] properties = ContractorSettingsFragment.delegatedProperties;
                ((ContractorSettingsCallback) this.callback).invoke(obj);
                break;
            }
            case 5: {
                KProperty[] properties = ContractorSettingsFragment.delegatedProperties;
                ((ContractorSettingsCallback) this.callback).invoke(obj);
                break;
            }
            case 6: {
                // Cases 6 to 10 first read the view model's Companion. Case 6 expects a
                // ContractorViewModelCallback, 7 and 10 a ContractorSettingsUpdateCallback, and 8
                // and 9 a ContractorSettingsResultCallback.
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                ((ContractorViewModelCallback) this.callback).invoke(obj);
                break;
            }
            case 7: {
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                ((ContractorSettingsUpdateCallback) this.callback).invoke(obj);
                break;
            }
            case 8: {
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                ((ContractorSettingsResultCallback) this.callback).invoke(obj);
                break;
            }
            case 9: {
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                ((ContractorSettingsResultCallback) this.callback).invoke(obj);
                break;
            }
            case 10: {
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                ((ContractorSettingsUpdateCallback) this.callback).invoke(obj);
                break;
            }
            // Cases 11 and 12 read no static field and go straight to the callback.
            case 11:
                ((SettingsEventCallback) this.callback).invoke(obj);
                break;
            case 12:
                ((ContractorViewModelCallback) this.callback).invoke(obj);
                break;
            case 13: {
                // Cases 13 to 19 read DashboardFragment's properties first. Cases 16 and 18 expect
                // the alert reference types nested in DashboardFragment, not a callback type.
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((DashboardCallback) this.callback).invoke(obj);
                break;
            }
            case 14: {
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((DashboardCallback) this.callback).invoke(obj);
                break;
            }
            case 15: {
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((DashboardStateCallback) this.callback).invoke(obj);
                break;
            }
            case 16: {
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((DisplayAlertReference) this.callback).invoke(obj);
                break;
            }
            case 17: {
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((DashboardStateCallback) this.callback).invoke(obj);
                break;
            }
            case 18: {
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((GeofencingAlertReference) this.callback).invoke(obj);
                break;
            }
            case 19: {
                KProperty[] properties = DashboardFragment.delegatedProperties;
                ((DashboardStateCallback) this.callback).invoke(obj);
                break;
            }
            // Cases 20 and 21 use dashboard callback types without reading DashboardFragment's
            // properties.
            case 20:
                ((DashboardEventCallback) this.callback).invoke(obj);
                break;
            case 21:
                ((DashboardStateCallback) this.callback).invoke(obj);
                break;
            case 22: {
                // Cases 22 and 23 read DehumidificationPreferenceFragment's properties first but
                // expect different callback types.
                KProperty[] properties = DehumidificationPreferenceFragment.delegatedProperties;
                ((DehumidificationCallback) this.callback).invoke(obj);
                break;
            }
            case 23: {
                KProperty[] properties = DehumidificationPreferenceFragment.delegatedProperties;
                ((DehumidificationSettingCallback) this.callback).invoke(obj);
                break;
            }
            // Cases 24 and 25 both expect a PreferenceEventCallback.
            case 24:
                ((PreferenceEventCallback) this.callback).invoke(obj);
                break;
            case 25:
                ((PreferenceEventCallback) this.callback).invoke(obj);
                break;
            case 26: {
                // Only the display options case reads DisplayOptionsPreferenceFragment's
                // properties before the call.
                KProperty[] properties = DisplayOptionsPreferenceFragment.delegatedProperties;
                ((DisplayOptionsCallback) this.callback).invoke(obj);
                break;
            }
            case 27:
                ((PreferenceUpdateCallback) this.callback).invoke(obj);
                break;
            case 28:
                ((PreferenceUpdateCallback) this.callback).invoke(obj);
                break;
            // Any id outside 0 to 28, negative ones included, lands here. For example, 29 or -1
            // behaves exactly like 27 and 28.
            default:
                ((PreferenceUpdateCallback) this.callback).invoke(obj);
                break;
        }
    }
}
