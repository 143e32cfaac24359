/*
 * Supplies three steps of a Wi-Fi network scan for the HomeKit-compatible network selection view
 * model, chosen by id. Id 0 asks a thermostat service to scan, using the view model's secure
 * session id. Id 1 turns a scan response into a deduplicated network list and publishes it as the
 * view state. Any other id reports a failure through the view model's dialog subject.
 */
package unnamed;

import com.velnoren.emersonthermostat.api.NewNetworkScanResponse;
import com.velnoren.emersonthermostat.api.ThermostatService;
import com.velnoren.emersonthermostat.data.messages.Network;
import com.velnoren.emersonthermostat.provisioning.NetworkMergeUtil;
import com.velnoren.sensi.install.fragments.connection.viewModels.HomekitCompatSelectWifiNetworkViewModel;
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanResults;
import com.velnoren.sensi.install.fragments.connection.viewModels.WrongPasswordDialog;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class HomekitCompatWifiScanCallback implements Function1 {
    public final int id;
    public final HomekitCompatSelectWifiNetworkViewModel viewModel;

    public HomekitCompatWifiScanCallback(HomekitCompatSelectWifiNetworkViewModel homekitCompatSelectWifiNetworkViewModel, int i) {
        this.id = i;
        this.viewModel = homekitCompatSelectWifiNetworkViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HomekitCompatSelectWifiNetworkViewModel homekitCompatSelectWifiNetworkViewModel = this.viewModel;
        switch (this.id) {
            case 0:
                ThermostatService thermostatService = (ThermostatService) obj;
                // A missing session id makes requireNonNull throw a NullPointerException before
                // any scan is requested.
                String sessionId = homekitCompatSelectWifiNetworkViewModel.secureSessionModel.getSessionId();
                Objects.requireNonNull(sessionId);
                return thermostatService.scanForNetworks(sessionId);
            case 1:
                NewNetworkScanResponse response = (NewNetworkScanResponse) obj;
                Timber.d("EmersonThermostat.thermostatService.scanForNetworks:" + response);
                // The raw response networks are first converted to Network objects and then
                // reduced to unique entries, so a network reported twice in one scan appears once
                // in the list.
                List<Network> convertToListOfNetworks = NetworkMergeUtil.convertToListOfNetworks(response.getNetworks());
                List<Network> uniqueNetworks = NetworkMergeUtil.uniqueNetworks(convertToListOfNetworks);
                // Publishing a WifiScanResults replaces the view state with the new list.
                // requireNonNull throws at once if the merge step returned null.
                homekitCompatSelectWifiNetworkViewModel.stateSubject.onNext(new WifiScanResults(Objects.requireNonNull(uniqueNetworks)));
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                // The throwable is not inspected. Every scan failure shows the same fixed message
                // in a WrongPasswordDialog.
                homekitCompatSelectWifiNetworkViewModel.dialogSubject.onNext(new WrongPasswordDialog("Failed To Scan For Networks"));
                return Unit.INSTANCE;
        }
    }
}
