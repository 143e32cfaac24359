/*
 * Turns a boolean flag into a deduplicated observable built from Bluetooth adapter on/off states.
 * The adapter state stream is seeded with the current state, and each state is switch-mapped
 * through AdapterStateSwitchMapper together with the client's third observable.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleAdapterStateObservable;
import com.polidea.rxandroidble2.internal.util.ClientStateObservable;
import com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AdapterStateMapper implements Function {
    public final ClientStateObservable clientStateObservable;

    public AdapterStateMapper(ClientStateObservable clientStateObservable) {
        this.clientStateObservable = clientStateObservable;
    }

    @Override
    public final Object apply(Object value) {
        Boolean isLocationStateCheckNeeded = (Boolean) value;
        ClientStateObservable clientStateObservable = this.clientStateObservable;
        RxBleAdapterWrapper rxBleAdapterWrapper = clientStateObservable.a;
        Observable adapterStateObservable = clientStateObservable.b;
        Observable stateObservable = clientStateObservable.c;
        // Seeding with the current enabled state means a first state is emitted at once, not only
        // after the adapter next changes.
        Observable observableStartWith = adapterStateObservable.startWith(rxBleAdapterWrapper.isBluetoothEnabled() ? RxBleAdapterStateObservable.BleAdapterState.STATE_ON : RxBleAdapterStateObservable.BleAdapterState.STATE_OFF);
        Observable distinctStates = observableStartWith.switchMap(new AdapterStateSwitchMapper(stateObservable)).distinctUntilChanged();
        // When the flag is true, the first distinct value is dropped, so subscribers see only
        // later changes.
        return isLocationStateCheckNeeded.booleanValue() ? distinctStates.skip(1L) : distinctStates;
    }
}
