/*
 * An RxJava Action that does one of six completion steps, chosen by kind. target and argument are
 * cast to the types that kind expects, and a wrong pairing throws ClassCastException. Kinds 0 and
 * 1 push a ContractorRemoveSuccess or CurrentContractor event into the model's contractorSubject.
 * Kind 2 clears a CompositeDisposable and re-enables a MenuItem. Kind 3 unregisters a thermostat
 * Wi-Fi network callback and reports each network that was dropped. Kind 4 removes a HashSet from
 * the target's i while holding i's lock, and any other kind only logs a finished characteristic
 * write.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.MenuItem;

import com.velnoren.emersonthermostat.network.ProvisioningThermostatWifiAvailability;
import com.velnoren.emersonthermostat.network.UnregisteredFromConnectivityManager;
import com.velnoren.sensi.api.contractor.Contractor;
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment;
import com.velnoren.sensi.settings.contractor.ContractorModel;
import com.velnoren.sensi.settings.contractor.ContractorRemoveSuccess;
import com.velnoren.sensi.settings.contractor.CurrentContractor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public final class CharacteristicCompleteAction implements Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CharacteristicCompleteAction(final int kind, final Object _this, final Object arg) {
        this.kind = kind;
        this.target = _this;
        this.argument = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The removed contractor's identifier string travels in the event, not a
                // Contractor object.
                ContractorModel _this = (ContractorModel) target;
                String arg = (String) argument;

                ((ContractorModel)_this).contractorSubject.onNext(new ContractorRemoveSuccess(arg));
                return;
            }
            case 1: {
                ContractorModel _this = (ContractorModel) target;
                Contractor arg = (Contractor) argument;

                ((ContractorModel)_this).contractorSubject.onNext(new CurrentContractor(arg));
                return;
            }
            case 2: {
                CompositeDisposable _this = (CompositeDisposable) target;
                MenuItem arg = (MenuItem) argument;
                EnvironmentalControlFragment.Companion companion = EnvironmentalControlFragment.Companion;
                // clear disposes every subscription in the composite but leaves it usable. Those
                // subscriptions are gone before the menu item becomes clickable again.
                _this.clear();
                arg.setEnabled(true);
                return;
            }
            case 3: {
                ProvisioningThermostatWifiAvailability _this = (ProvisioningThermostatWifiAvailability) target;
                final ConnectivityManager connectivityManager = (ConnectivityManager) argument;

                final BehaviorSubject availabilitySubject = _this.availabilitySubject;
                final Collection<Network> thermostatNetworks = _this.thermostatNetworks;

                // Only unregister from ConnectivityManager when we have no observers
                Timber.Forest.d("ThermostatWifiAvailability.unregister:");
                AtomicBoolean registered = _this.registered;
                // Returns early when the callback is not registered, so a second run does nothing.
                // It also returns while any observer is still subscribed, so the callback stays
                // registered until the last observer leaves.
                if (!registered.get() || availabilitySubject.hasObservers())
                {
                    return;
                }

                Timber.Forest.d("ThermostatWifiAvailability.unregister:" + thermostatNetworks);
                connectivityManager.unregisterNetworkCallback(_this.networkCallback);
                // The flag is reset only after unregisterNetworkCallback, and the guard above
                // reads this flag.
                registered.getAndSet(false);
                _this.availableNetworks.clear();
                Collection<Network> networks = thermostatNetworks;
                // emit a simple Notification that we unregistered from each Network that we were
                // registered to
                Collection<Network> nonEmptyNetworks = !networks.isEmpty() ? (Collection)networks : null;
                if (nonEmptyNetworks != null) {
                    Iterator networkIterator = nonEmptyNetworks.iterator();

                    while(networkIterator.hasNext()) {
                        Network network = (Network)networkIterator.next();
                        // Each network yields one UnregisteredFromConnectivityManager event.
                        // requireNonNull throws on a null element, and that ends run before the
                        // collection is cleared.
                        availabilitySubject.onNext(new UnregisteredFromConnectivityManager(Objects.requireNonNull(network)));
                    }
                }
                // The collection is cleared only after the loop has read it, so the final log line
                // prints an empty collection.
                thermostatNetworks.clear();
                Timber.Forest.d("ThermostatWifiAvailability.unregistered:" + thermostatNetworks);

                return;
            }
            case 4: {
                com.polidea.rxandroidble2.g _this = (com.polidea.rxandroidble2.g) target;
                HashSet arg = (HashSet) argument;

                synchronized(_this.i) {
                    _this.i.remove(arg);
                    return;
                }
            }
            default: {
                // In this kind, target and argument are two UUIDs used only for the log message.
                UUID serviceUuid = (UUID) target;
                UUID characteristicUuid = (UUID) argument;
                Timber.Forest.d("RxBleConnection.writeCharacteristicWithService Wrote to service " + serviceUuid + " on characteristic " + characteristicUuid + " completed");
            }
        }
    }
}
