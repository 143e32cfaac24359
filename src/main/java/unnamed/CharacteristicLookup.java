/*
 * RxJava mapping function that turns a device's discovered services into the result of looking up
 * the stored characteristic UUID. Any other input type fails the cast with ClassCastException.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleDeviceServices;

import io.reactivex.functions.Function;

import java.util.UUID;

public final class CharacteristicLookup implements Function {
    public final UUID uuid;

    public CharacteristicLookup(UUID uuid) {
        this.uuid = uuid;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ((RxBleDeviceServices) obj).getCharacteristic(this.uuid);
    }
}
