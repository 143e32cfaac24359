/*
 * Callable that builds a Wi-Fi scan stream on demand for one thermostat connection. Kind 0 returns
 * the scan-update stream cut to its first item with elements ignored, so it only signals
 * completion or error. Any other kind returns the result of fetchAllWifiNetworks.
 */
package unnamed;

import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothThermostatModel;
import com.velnoren.sensi.install.fragments.connection.bluetooth.RxBleConnectionWrapper;
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.NetworkScanService;

import java.util.concurrent.Callable;

public final class NetworkScanCallable implements Callable<Object> {
    public final RxBleConnectionWrapper connection;
    public final BluetoothThermostatModel model;
    public final int kind;

    public NetworkScanCallable(BluetoothThermostatModel bluetoothThermostatModel, RxBleConnectionWrapper rxBleConnectionWrapper, int kind) {
        this.kind = kind;
        model = bluetoothThermostatModel;
        connection = rxBleConnectionWrapper;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The scan service is read from the model at call time, not captured in the
                // constructor, so each call uses the service the model holds at that moment.
                NetworkScanService networkScanService = model.networkScanService;
                RxBleConnectionWrapper rxBleConnectionWrapper = connection;
                // getClass() is used only to throw NullPointerException when the connection is
                // null.
                rxBleConnectionWrapper.getClass();
                return networkScanService.observeWifiScanUpdates(rxBleConnectionWrapper).take(1L).ignoreElements();
            default:
                NetworkScanService networkScanService2 = model.networkScanService;
                RxBleConnectionWrapper rxBleConnectionWrapper2 = connection;
                rxBleConnectionWrapper2.getClass();
                return networkScanService2.fetchAllWifiNetworks(rxBleConnectionWrapper2);
        }
    }
}
