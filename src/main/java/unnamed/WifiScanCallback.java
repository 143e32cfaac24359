/*
 * Callback for a BluetoothViewModel Wi-Fi scan, handling either the list of networks found or the
 * Throwable that ended the scan. Results and errors become events on two view model streams.
 * stateSubject is a BehaviorSubject that replays its latest value and carries scan results, held
 * dialogs and BluetoothNotEnabled. dialogSubject is a PublishSubject that reaches only current
 * subscribers and carries single dialogs. Every path logs through Timber and returns Unit.
 */
package unnamed;

import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothNotAvailableDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothNotEnabled;
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothViewModel;
import com.velnoren.sensi.install.fragments.connection.viewModels.DisconnectErrorDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.LocationPermissionNotGrantedDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.LocationServicesNotEnabledDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.MaximumBluetoothScansReachedDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.UnableToConnectToThermostatDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.UnexpectedErrorDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanHeldDialogResult;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanResults;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanSingleDialogResult;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class WifiScanCallback implements Function1 {
    // 0 handles scan results, any other value scan errors
    public final int mode;
    public final BluetoothViewModel viewModel;

    /**
     * The int argument becomes mode; one view model backs both modes.
     */
    public WifiScanCallback(BluetoothViewModel bluetoothViewModel, int i) {
        this.mode = i;
        this.viewModel = bluetoothViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BluetoothViewModel bluetoothViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                Timber.d("BluetoothViewModel.startWiFiScan Received WiFi network scan results: " + list);
                // requireNonNull throws NullPointerException on a null list, so subscribers never
                // receive a results event without a list.
                bluetoothViewModel.stateSubject.onNext(new WifiScanResults(Objects.requireNonNull(list)));
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // Checked in order: disconnect, BLE scan error, timeout, then any other Throwable,
                // which gets the unexpected-error dialog.
                if (th instanceof BleDisconnectedException) {
                    Timber.e(th, "BluetoothViewModel.startWiFiScan Touch two disconnected while scanning");
                    bluetoothViewModel.dialogSubject.onNext(new WifiScanSingleDialogResult(DisconnectErrorDialog.INSTANCE));
                } else if (th instanceof BleScanException) {
                    Timber.e(th, "BluetoothViewModel.startWiFiScan Encountered bluetooth device scanning error");
                    BleScanException bleScanException = (BleScanException) th;
                    // A non-null retry date takes priority over the reason code: the date is only
                    // logged, and the maximum-scans dialog is sent as a single dialog.
                    Date retryDateSuggestion = bleScanException.getRetryDateSuggestion();
                    // Aliases for the two subjects; the branches below also reach stateSubject
                    // through the view model directly, which is the same object.
                    PublishSubject publishSubject = bluetoothViewModel.dialogSubject;
                    BehaviorSubject behaviorSubject = bluetoothViewModel.stateSubject;
                    if (retryDateSuggestion != null) {
                        Timber.d("BluetoothViewModel.handleBleScanException Max bluetooth scanning reached, wait to scan after " + retryDateSuggestion);
                        publishSubject.onNext(new WifiScanSingleDialogResult(MaximumBluetoothScansReachedDialog.INSTANCE));
                    } else {
                        Timber.d("BluetoothViewModel.handleBleScanException Received ble exception: " + bleScanException);
                        // Traced by reason: 1 pushes BluetoothNotEnabled, 2 and 8 hold the
                        // Bluetooth-not-available dialog, 3 holds the location-permission dialog,
                        // 4 holds the location-services dialog, and any other value sends a single
                        // unexpected-error dialog.
                        int reason = bleScanException.getReason();
                        if (reason != 1) {
                            if (reason != 2 && reason != 8) {
                                if (reason == 3) {
                                    // Held results go to the BehaviorSubject, so a screen that
                                    // subscribes later still sees the pending dialog.
                                    behaviorSubject.onNext(new WifiScanHeldDialogResult(LocationPermissionNotGrantedDialog.INSTANCE));
                                } else if (reason == 4) {
                                    behaviorSubject.onNext(new WifiScanHeldDialogResult(LocationServicesNotEnabledDialog.INSTANCE));
                                } else {
                                    publishSubject.onNext(new WifiScanSingleDialogResult(UnexpectedErrorDialog.INSTANCE));
                                }
                            } else {
                                bluetoothViewModel.stateSubject.onNext(new WifiScanHeldDialogResult(BluetoothNotAvailableDialog.INSTANCE));
                            }
                        } else {
                            // BluetoothNotEnabled is pushed as a state of its own rather than
                            // wrapped in a dialog result.
                            bluetoothViewModel.stateSubject.onNext(BluetoothNotEnabled.INSTANCE);
                        }
                    }
                } else if (th instanceof TimeoutException) {
                    Timber.e(th, "BluetoothViewModel.startWiFiScan Failed to connect to thermostat");
                    // A timeout here is reported to the user as a failed connection to the
                    // thermostat.
                    bluetoothViewModel.dialogSubject.onNext(new WifiScanSingleDialogResult(UnableToConnectToThermostatDialog.INSTANCE));
                } else {
                    Timber.e(th, "BluetoothViewModel.startWiFiScan Encountered error on touch two connection");
                    // Any other error falls back to the single unexpected-error dialog, the same
                    // one that unknown reason codes produce.
                    bluetoothViewModel.dialogSubject.onNext(new WifiScanSingleDialogResult(UnexpectedErrorDialog.INSTANCE));
                }
                return Unit.INSTANCE;
        }
    }
}
