/*
 * Packs five function bodies into one class, chosen by kind, and each serves as a step in an
 * RxJava chain that scans for a Bluetooth device, connects to it and queries it through the shared
 * model. Kind 2 turns a scan result into a connection stream and records the device address on the
 * model. Kind 3 wraps each raw connection and stores the wrapper on the model. Kinds 0, 1 and any
 * other value take that wrapper and read the MAC address, observe configuration status, or run a
 * Wi-Fi scan. The input's type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothThermostatModel;
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class BluetoothConnectionLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls through to the Wi-Fi scan
     * branch.
     */
    public final int kind;
    public final BluetoothThermostatModel model;

    public BluetoothConnectionLambda(BluetoothThermostatModel bluetoothThermostatModel, int i) {
        this.kind = i;
        this.model = bluetoothThermostatModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RxBleConnectionWrapper connection = (RxBleConnectionWrapper) obj;
                // The single read result is turned into an Observable so that it can be
                // flat-mapped like the other branches' results.
                return this.model.deviceInfoService.readMacAddress(connection).toObservable();
            case 1:
                RxBleConnectionWrapper connection1 = (RxBleConnectionWrapper) obj;
                return this.model.hvacConfigService.observeConfigurationStatus(connection1);
            case 2:
                ScanResult scanResult = (ScanResult) obj;
                Timber.Forest.d("BluetoothThermostatModel.scanAndConnect Establishing connection to " + scanResult.getBleDevice(), new Object[0]);
                String macAddress = scanResult.getBleDevice().getMacAddress();
                // Stored before connecting, so the model holds the address even if
                // establishConnection later errors.
                this.model.deviceAddress = macAddress;
                // Passing false asks RxAndroidBle for a direct connection rather than
                // auto-connect.
                return scanResult.getBleDevice().establishConnection(false);
            case 3:
                RxBleConnection connection2 = (RxBleConnection) obj;
                RxBleConnectionWrapper rxBleConnectionWrapper = new RxBleConnectionWrapper(connection2);
                BluetoothThermostatModel bluetoothThermostatModel = this.model;
                // Replaces any earlier wrapper on the model, so later steps that read
                // bleConnectionWrapper see this connection.
                bluetoothThermostatModel.bleConnectionWrapper = rxBleConnectionWrapper;
                return rxBleConnectionWrapper;
            default:
                RxBleConnectionWrapper connection3 = (RxBleConnectionWrapper) obj;
                BluetoothThermostatModel bluetoothThermostatModel2 = this.model;
                // The order matters: Wi-Fi scanning is switched on first, then the deferred
                // completable runs, then the deferred observable, and defer builds each step only
                // once the step before it completes. Each emitted item is then flat-mapped through
                // the mode-9 mapping with the same model and connection.
                Observable flatMap = bluetoothThermostatModel2.networkScanService.toggleWifiScan(connection3, true).andThen(Completable.defer(new NetworkScanCallable(bluetoothThermostatModel2, connection3, 0))).andThen(Observable.defer(new NetworkScanCallable(bluetoothThermostatModel2, connection3, 1))).flatMap(new MappingFunction(new DispatchingLambda2(9, bluetoothThermostatModel2, connection3), 9));
                return flatMap;
        }
    }
}
