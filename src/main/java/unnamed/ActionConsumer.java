/*
 * Routes each value delivered by an RxJava stream to one target chosen at construction, with the
 * integer action deciding how the target is cast and called. Most actions cast the target to one
 * of several callback types and call invoke with the value unchanged. One action instead casts the
 * value itself to discovered Bluetooth services and hands them to a service discovery operation
 * for logging. Target and action never change once built, so one instance serves one pairing. A
 * target whose type doesn't match its action fails with a ClassCastException when the first value
 * arrives.
 */
package unnamed;

import com.velnoren.sensi.SensiApplication;
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment;
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment;
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.internal.operations.ServiceDiscoveryOperation;

import io.reactivex.functions.Consumer;

import kotlin.reflect.KProperty;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 through 28 have their own cases, and every other number,
     * negative ones included, falls to the default branch.
     */
    public final int action;
    /**
     * Object the value is delivered to; its runtime type must match the cast in the branch that
     * action selects.
     */
    public final Object target;

    public ActionConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Object target = this.target;
        // Each branch returns right after its single call, so no branch falls through into the
        // next.
        switch (this.action) {
            case 0: {
                SendingConfigurationCallback callback = (SendingConfigurationCallback) target;
                KProperty[] properties = SendingConfigurationFragment.dependencyProperties;
                // The value is passed on as received, without a cast, so the callback alone
                // decides what type it accepts.
                callback.invoke(value);
                return;
            }
            // Actions 1, 3 and 4 all expect a StatusCallback target; only the stored instance
            // differs between them.
            case 1:
                ((StatusCallback) target).invoke(value);
                return;
            // Actions 0, 2 and 5 all expect a SendingConfigurationCallback target.
            case 2:
                ((SendingConfigurationCallback) target).invoke(value);
                return;
            case 3:
                ((StatusCallback) target).invoke(value);
                return;
            case 4:
                ((StatusCallback) target).invoke(value);
                return;
            case 5: {
                SendingConfigurationCallback callback = (SendingConfigurationCallback) target;
                SensiApplication.Companion companion = SensiApplication.Companion;
                callback.invoke(value);
                return;
            }
            // Actions 6, 8 and 10 expect an ApplicationCallback, while 7, 9 and 11 expect an
            // UpdateCallback, so the numbers for one type are not contiguous.
            case 6: {
                ApplicationCallback callback = (ApplicationCallback) target;
                SensiApplication.Companion companion = SensiApplication.Companion;
                callback.invoke(value);
                return;
            }
            case 7:
                ((UpdateCallback) target).invoke(value);
                return;
            case 8:
                ((ApplicationCallback) target).invoke(value);
                return;
            case 9:
                ((UpdateCallback) target).invoke(value);
                return;
            case 10:
                ((ApplicationCallback) target).invoke(value);
                return;
            case 11:
                ((UpdateCallback) target).invoke(value);
                return;
            case 12: {
                ServiceDiscoveryOperation serviceDiscoveryOperation = (ServiceDiscoveryOperation) target;
                // Unlike every other branch, the value is cast here and must be
                // RxBleDeviceServices. Any other value type fails with a ClassCastException before
                // f.log is reached.
                RxBleDeviceServices services = (RxBleDeviceServices) value;
                // The discovered services and the device from e.getDevice() go to f.log together;
                // nothing is passed on to a callback.
                serviceDiscoveryOperation.f.log(services, serviceDiscoveryOperation.e.getDevice());
                return;
            }
            // Actions 13 and 14 both expect a ReminderUpdateCallback target.
            case 13:
                ((ReminderUpdateCallback) target).invoke(value);
                return;
            case 14:
                ((ReminderUpdateCallback) target).invoke(value);
                return;
            // Actions 15, 16, 18, 19 and 20 expect a ReminderFormCallback, while 17, in between
            // them, expects a ReminderCallback.
            case 15: {
                ReminderFormCallback callback = (ReminderFormCallback) target;
                ServiceReminderUpdateFormFragment.Companion companion = ServiceReminderUpdateFormFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 16: {
                ReminderFormCallback callback = (ReminderFormCallback) target;
                ServiceReminderUpdateFormFragment.Companion companion = ServiceReminderUpdateFormFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 17: {
                ReminderCallback callback = (ReminderCallback) target;
                ServiceReminderUpdateFormFragment.Companion companion = ServiceReminderUpdateFormFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 18: {
                ReminderFormCallback callback = (ReminderFormCallback) target;
                ServiceReminderUpdateFormFragment.Companion companion = ServiceReminderUpdateFormFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 19: {
                ReminderFormCallback callback = (ReminderFormCallback) target;
                ServiceReminderUpdateFormFragment.Companion companion = ServiceReminderUpdateFormFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 20: {
                ReminderFormCallback callback = (ReminderFormCallback) target;
                ServiceReminderUpdateFormFragment.Companion companion = ServiceReminderUpdateFormFragment.Companion;
                callback.invoke(value);
                return;
            }
            // From 21 to 28 the expected types are RemindersCallback for 21, 22, 23, 25 and 27,
            // RemindersActionCallback for 24, RemindersStateCallback for 26 and ReminderCallback
            // for 28.
            case 21: {
                RemindersCallback callback = (RemindersCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 22: {
                RemindersCallback callback = (RemindersCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 23: {
                RemindersCallback callback = (RemindersCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 24: {
                RemindersActionCallback callback = (RemindersActionCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 25: {
                RemindersCallback callback = (RemindersCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 26: {
                RemindersStateCallback callback = (RemindersStateCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 27: {
                RemindersCallback callback = (RemindersCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            case 28: {
                ReminderCallback callback = (ReminderCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
            // Handles action 29 and any number outside 0 to 28. An out-of-range action is
            // therefore not rejected but treated as if its target were a RemindersResultCallback.
            default: {
                RemindersResultCallback callback = (RemindersResultCallback) target;
                KProperty[] properties = ServiceRemindersFragment.delegatedProperties;
                callback.invoke(value);
                return;
            }
        }
    }
}
