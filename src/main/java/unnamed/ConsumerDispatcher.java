/*
 * RxJava consumer that routes each emitted value according to the kind given with its target.
 * Kinds 0 through 28 cast the target to a handler type and forward the value to its invoke, with
 * several kinds sharing a handler type. Any other kind treats the target as a SoftApConnectModel
 * and the value as a Throwable from its socket stream, logs the message, disconnects and tells
 * every registered listener about a provisioning error. The pairing of kind and target type is
 * fixed only by the caller, so a mismatch surfaces as a ClassCastException when the first value
 * arrives.
 */
package unnamed;

import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel;
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment;
import com.velnoren.sensi.settings.SettingsPreferenceFragment;
import com.velnoren.sensi.settings.contractor.ContractorEventFunction;
import com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment;
import com.velnoren.sensi.smartintegrations.SmartIntegrationsDetailsFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class ConsumerDispatcher
implements Consumer {
    public final int kind;
    /**
     * Handler or model the value is routed to; its runtime type must match what the kind's branch
     * casts it to.
     */
    public final Object target;

    public ConsumerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default: {
                // In the default branch the value must be a Throwable, since getMessage is called
                // on it without a check.
                SoftApConnectModel softApConnectModel = (SoftApConnectModel)target;
                Object[] args = new Object[]{((Throwable)value).getMessage()};
                // The format string takes the throwable's message, which may be null, as its only
                // argument.
                Timber.e((String)"SoftApConnectModel.socketObservable.streamError:%s", (Object[])args);
                // Disconnecting before the loop means listeners are told about the error only
                // after the model has dropped its connection.
                softApConnectModel.disconnect();
                ArrayList listeners = softApConnectModel.listeners;
                // The size is read once, so a listener added during notification is not called in
                // this round.
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object element = listeners.get(index);
                    ++index;
                    SoftApConnectModel.SoftApConnectModelListener softApConnectModelListener = (SoftApConnectModel.SoftApConnectModelListener)element;
                    // Listeners receive a fixed message; the throwable's own message goes only to
                    // the log.
                    softApConnectModelListener.provisioningError("Socket stream failure.");
                }
                return;
            }
            // Handler types repeat across kinds, e.g. FilterPredicate serves kinds 0, 6, 10, 12,
            // 23 and 25; for a given type the forwarding is the same whichever of those kinds is
            // used.
            case 28: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((StatusEventHandler)target).invoke(value);
                return;
            }
            case 27: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((SuccessCallback)target).invoke(value);
                return;
            }
            case 26: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((IntegrationResultHandler)target).invoke(value);
                return;
            }
            case 25: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((FilterPredicate)target).invoke(value);
                return;
            }
            case 24: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((IntegrationResultHandler)target).invoke(value);
                return;
            }
            case 23: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((FilterPredicate)target).invoke(value);
                return;
            }
            case 22: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((IntegrationEventHandler)target).invoke(value);
                return;
            }
            case 21: {
                SmartIntegrationsDetailsFragment.Companion companion = SmartIntegrationsDetailsFragment.Companion;
                ((IntegrationEventHandler)target).invoke(value);
                return;
            }
            // Kinds 5 and 20 both forward to an UpdateEventHandler, and kinds 18 and 28 both to a
            // StatusEventHandler.
            case 20: {
                ((UpdateEventHandler)target).invoke(value);
                return;
            }
            // MultiCaseFunction targets are used by kinds 11, 17 and 19.
            case 19: {
                ((MultiCaseFunction)target).invoke(value);
                return;
            }
            case 18: {
                ((StatusEventHandler)target).invoke(value);
                return;
            }
            case 17: {
                ((MultiCaseFunction)target).invoke(value);
                return;
            }
            case 16: {
                ((SettingsEventHandler)target).invoke(value);
                return;
            }
            case 15: {
                ((SettingsEventHandler)target).invoke(value);
                return;
            }
            case 14: {
                ((ProgressHandler)target).invoke(value);
                return;
            }
            case 13: {
                ((ProgressHandler)target).invoke(value);
                return;
            }
            case 12: {
                KProperty[] delegatedProperties = SettingsPreferenceFragment.delegatedProperties;
                ((FilterPredicate)target).invoke(value);
                return;
            }
            case 11: {
                KProperty[] delegatedProperties = SettingsPreferenceFragment.delegatedProperties;
                ((MultiCaseFunction)target).invoke(value);
                return;
            }
            case 10: {
                KProperty[] delegatedProperties = SettingsContractorInfoFragment.delegatedProperties;
                ((FilterPredicate)target).invoke(value);
                return;
            }
            case 9: {
                // Kind 9 is the only one forwarding to a ContractorEventFunction.
                KProperty[] delegatedProperties = SettingsContractorInfoFragment.delegatedProperties;
                ((ContractorEventFunction)target).invoke(value);
                return;
            }
            case 8: {
                KProperty[] delegatedProperties = SettingsContractorInfoFragment.delegatedProperties;
                ((ContractorInfoHandler)target).invoke(value);
                return;
            }
            case 7: {
                KProperty[] delegatedProperties = SettingsContractorInfoFragment.delegatedProperties;
                ((ContractorInfoHandler)target).invoke(value);
                return;
            }
            case 6: {
                ((FilterPredicate)target).invoke(value);
                return;
            }
            case 5: {
                ((UpdateEventHandler)target).invoke(value);
                return;
            }
            case 4: {
                ((ItemEventHandler)target).invoke(value);
                return;
            }
            case 3: {
                ((ItemEventHandler)target).invoke(value);
                return;
            }
            // Kinds 1 and 2 share one branch, forwarding to a ValueEventHandler.
            case 1: 
            case 2: {
                ((ValueEventHandler)target).invoke(value);
                return;
            }
            // Case 0 is empty and falls out of the switch to the FilterPredicate call after it.
            case 0: 
        }
        FilterPredicate filterPredicate = (FilterPredicate)target;
        KProperty[] delegatedProperties = ServiceRemindersFragment.delegatedProperties;
        filterPredicate.invoke(value);
    }
}
