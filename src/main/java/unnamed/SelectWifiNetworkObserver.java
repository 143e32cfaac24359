/*
 * Four callbacks for the Wi-Fi network selection fragment, chosen by variant. Variant 0 handles
 * dialog-state emissions, 1 handles errors from the dialog stream, 2 handles result-state
 * emissions, and any other value handles errors from the result stream. Each case logs through
 * Timber and then drives the fragment: it shows a dialog, flags a provisioning error, starts a
 * scan, delivers the scan list or launches the Bluetooth-enable request. Both error callbacks show
 * the same UnexpectedErrorDialog. Each handled path returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment;
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothNotEnabled;
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothReadyToConnect;
import com.velnoren.sensi.install.fragments.connection.viewModels.SelectWiFiNetworkDialogState;
import com.velnoren.sensi.install.fragments.connection.viewModels.SelectWiFiNetworkResultState;
import com.velnoren.sensi.install.fragments.connection.viewModels.UnexpectedErrorDialog;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanHeldDialogResult;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanResults;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanSingleDialogResult;
import com.velnoren.sensi.install.fragments.connection.viewModels.WrongPasswordDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class SelectWifiNetworkObserver implements Function1 {
    public final int variant;
    public final SelectWifiNetworkFragment fragment;

    public SelectWifiNetworkObserver(SelectWifiNetworkFragment selectWifiNetworkFragment, int i) {
        this.variant = i;
        this.fragment = selectWifiNetworkFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stays null unless a known state was handled; the branches that call unreachableStatement
        // return it as null if that call returns.
        Unit unit = null;
        SelectWifiNetworkFragment selectWifiNetworkFragment = this.fragment;
        switch (this.variant) {
            case 0: {
                SelectWiFiNetworkDialogState selectWiFiNetworkDialogState = (SelectWiFiNetworkDialogState) obj;
                if (selectWiFiNetworkDialogState instanceof WifiScanSingleDialogResult) {
                    Timber.e("SelectWifiNetworkViewModelInterface.dialogObservable Unexpected connection error");
                    // A single-dialog scan result carries its own dialog, which the fragment shows
                    // directly.
                    selectWifiNetworkFragment.showDialog(((WifiScanSingleDialogResult) selectWiFiNetworkDialogState).getDialog());
                } else {
                    // Any other dialog state type goes to unreachableStatement, which throws.
                    if (!(selectWiFiNetworkDialogState instanceof WrongPasswordDialog)) {
                        UnreachableKt.unreachableStatement("Unexpected dialog state " + selectWiFiNetworkDialogState);
                        return unit;
                    }
                    Timber.d("SelectWifiNetworkViewModelInterface.dialogObservable Wrong password, try again...");
                    // A wrong-password state shows no dialog here; the fragment's
                    // provisioning-error handler takes over.
                    selectWifiNetworkFragment.errorOccurredDuringProvisioning();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                // The error is logged with its stack trace, and the user sees the generic
                // unexpected-error dialog instead; the Throwable itself is not passed to the
                // fragment.
                Throwable error = (Throwable) obj;
                Timber.e(error, "SelectWifiNetworkViewModelInterface.dialogObservable Error emitted");
                selectWifiNetworkFragment.showDialog(UnexpectedErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                SelectWiFiNetworkResultState selectWiFiNetworkResultState = (SelectWiFiNetworkResultState) obj;
                if (selectWiFiNetworkResultState instanceof BluetoothReadyToConnect) {
                    Timber.d("SelectWifiNetworkViewModelInterface.stateObservable Ready to connect to Sensi Touch Two");
                    // A scan starts only when the fragment holds no networks yet, so a repeated
                    // ready-to-connect emission does not rescan over an existing list.
                    if (selectWifiNetworkFragment.getWifiNetworks().isEmpty()) {
                        selectWifiNetworkFragment.startScan();
                    }
                } else if (selectWiFiNetworkResultState instanceof WifiScanResults) {
                    Timber.d("SelectWifiNetworkViewModelInterface.stateObservable WiFi network scan results");
                    // The networks from the scan result go to the fragment's scan-complete
                    // handler.
                    selectWifiNetworkFragment.networkScanCompleteWithList(((WifiScanResults) selectWiFiNetworkResultState).getNetworks());
                } else if (selectWiFiNetworkResultState instanceof WifiScanHeldDialogResult) {
                    Timber.e("SelectWifiNetworkViewModelInterface.stateObservable Unexpected connection error");
                    selectWifiNetworkFragment.showDialog(((WifiScanHeldDialogResult) selectWiFiNetworkResultState).getDialog());
                } else {
                    // Unknown result states also go to unreachableStatement.
                    if (!(selectWiFiNetworkResultState instanceof BluetoothNotEnabled)) {
                        UnreachableKt.unreachableStatement("Unexpected result state " + selectWiFiNetworkResultState);
                        return unit;
                    }
                    Timber.d("SelectWifiNetworkViewModelInterface.stateObservable Bluetooth not enabled, launching action request...");
                    // When the launcher is null, the Bluetooth state is only logged and nothing is
                    // requested.
                    ActivityResultLauncher activityResultLauncher = selectWifiNetworkFragment.getBluetoothEnableLauncher();
                    if (activityResultLauncher != null) {
                        // This action is the platform's BluetoothAdapter.ACTION_REQUEST_ENABLE,
                        // which asks the user to turn Bluetooth on.
                        activityResultLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                // Same handling as case 1, for errors from the result-state stream.
                Throwable error = (Throwable) obj;
                Timber.e(error, "SelectWifiNetworkViewModelInterface.stateObservable Error emitted");
                selectWifiNetworkFragment.showDialog(UnexpectedErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
