/*
 * One Function1 class serves as every Rx callback of the sending-configuration view model, and
 * kind picks the role. Kinds 0 and the default handle stream errors, 1 handles failure reasons and
 * 2 handles connectivity. Kinds 3 and 4 return the network-status and thermostat observables for
 * the caller to chain. Kind 5 checks the account's thermostat list. Each state-changing branch
 * logs through Timber, records an analytics event and pushes a ConfigurationFragmentViewData onto
 * the view model's stateSubject. firstLoad is shared: kind 1 clears it, and from then on kind 2
 * emits nothing.
 */
package unnamed;

import com.common.KotlinExtensionsKt;
import com.velnoren.emersonthermostat.steps.FailureReason;
import com.velnoren.sensi.install.fragments.connection.viewModels.AlreadyRegistered;
import com.velnoren.sensi.install.fragments.connection.viewModels.Complete;
import com.velnoren.sensi.install.fragments.connection.viewModels.ConfigurationFragmentViewData;
import com.velnoren.sensi.install.fragments.connection.viewModels.Connected;
import com.velnoren.sensi.install.fragments.connection.viewModels.Disconnected;
import com.velnoren.sensi.install.fragments.connection.viewModels.ResetError;
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationFragmentViewModel;
import com.velnoren.sensi.install.fragments.connection.viewModels.StreamError;
import com.velnoren.sensi.thermostat.Thermostat;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SendingConfigurationObserver implements Function1 {
    /**
     * Kinds 0 to 5 have their own branches, and any other value is treated as a view-data stream
     * error.
     */
    public final int kind;
    public final SendingConfigurationFragmentViewModel viewModel;

    public SendingConfigurationObserver(SendingConfigurationFragmentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Most kinds return Unit. Kinds 3 and 4 ignore the input and return an observable instead.
     */
    @Override
    public final Object invoke(Object obj) {
        SendingConfigurationFragmentViewModel sendingConfigurationFragmentViewModel;
        switch (this.kind) {
            case 0:
                // The error message may be null, and it is passed into StreamError as it is.
                Throwable error = (Throwable) obj;
                Timber.Forest.e(error, "SendingConfigurationFragmentViewModel.failureObservable.onError", new Object[0]);
                sendingConfigurationFragmentViewModel = this.viewModel;
                sendingConfigurationFragmentViewModel.analyticsWrapper.addEvent("InstallStepsError", MapUtils.mapOf(TuplesKt.to("SendingConfigurationFragment", "Install step stream error.")));
                sendingConfigurationFragmentViewModel.stateSubject.onNext(new StreamError(error.getMessage()));
                return Unit.INSTANCE;
            case 1:
                FailureReason failureReason = (FailureReason) obj;
                Timber.Forest forest = Timber.Forest;
                forest.v("SendingConfigurationFragmentViewModel.failureObservable.onNext:" + failureReason, new Object[0]);
                sendingConfigurationFragmentViewModel = this.viewModel;
                BehaviorSubject<ConfigurationFragmentViewData> behaviorSubject = sendingConfigurationFragmentViewModel.stateSubject;
                // Clearing firstLoad keeps later connectivity updates from replacing the failure
                // state pushed below.
                sendingConfigurationFragmentViewModel.firstLoad.getAndSet(false);
                sendingConfigurationFragmentViewModel.analyticsWrapper.addEvent("Sending configuration step failed", EventPairMapper.mapOf(TuplesKt.to("Failure Reason", failureReason.getMessage()), TuplesKt.to("goTo3ButtonScreen", Boolean.valueOf(failureReason.getGoTo3ButtonScreen()))));
                // A failure that asks for the three-button screen becomes ResetError. Any other
                // failure becomes Error and also logs a separate provisioning analytics event.
                if (failureReason.getGoTo3ButtonScreen()) {
                    forest.v("SendingConfigurationFragmentViewModel.failureObservable.onNext.goTo3ButtonScreen", new Object[0]);
                    behaviorSubject.onNext(new ResetError(failureReason.getMessage()));
                } else {
                    forest.v("SendingConfigurationFragmentViewModel.failureObservable.onNext", new Object[0]);
                    String message = failureReason.getMessage();
                    // A null message is replaced with "Provisioning error" only in the analytics
                    // map. The Error state below still receives the null message.
                    sendingConfigurationFragmentViewModel.analyticsWrapper.addEvent("Provisioning Sensi Error", MapUtils.mapOf(TuplesKt.to("reason", message == null ? "Provisioning error" : message)));
                    behaviorSubject.onNext(new com.velnoren.sensi.install.fragments.connection.viewModels.Error(failureReason.getMessage()));
                }
                return Unit.INSTANCE;
            case 2:
                Boolean isConnected = (Boolean) obj;
                Timber.Forest.v("SendingConfigurationFragmentViewModel.connectivityObservable:" + isConnected, new Object[0]);
                sendingConfigurationFragmentViewModel = this.viewModel;
                // Connectivity changes only reach the view while firstLoad is still true, that is,
                // before any failure has arrived.
                if (sendingConfigurationFragmentViewModel.firstLoad.get()) {
                    // then chooses between the Connected instance and null, and a null result is
                    // replaced by Disconnected.
                    ConfigurationFragmentViewData data = (Connected) KotlinExtensionsKt.then(isConnected, new Connected(0, 1, null));
                    sendingConfigurationFragmentViewModel.stateSubject.onNext(data == null ? new Disconnected(0, 1, null) : data);
                }
                return Unit.INSTANCE;
            case 3:
                Timber.Forest.v("SendingConfigurationFragmentViewModel.viewDataObservable:networkStatusModel.networkStatusObservable", new Object[0]);
                return this.viewModel.networkStatus.getNetworkStatusObservable();
            case 4:
                Timber.Forest.v("SendingConfigurationFragmentViewModel.viewDataObservable:serviceStateModel.thermostatObservable", new Object[0]);
                return this.viewModel.serviceStateModel.getThermostatObservable();
            case 5:
                sendingConfigurationFragmentViewModel = this.viewModel;
                List<Thermostat> list = (List) obj;
                BehaviorSubject<ConfigurationFragmentViewData> viewDataSubject = sendingConfigurationFragmentViewModel.stateSubject;
                Timber.Forest.v("SendingConfigurationFragmentViewModel.viewDataObservable:success", new Object[0]);
                // The loop stops at the first thermostat whose ICD matches the one being
                // installed. An empty list goes straight to Complete.
                Iterator<Thermostat> it = list.iterator();
                // Complete unless the thermostat being set up is already on the account.
                while (true) {
                    if (!it.hasNext()) {
                        Timber.Forest.v("SendingConfigurationFragmentViewModel.viewDataObservable:Complete", new Object[0]);
                        sendingConfigurationFragmentViewModel.analyticsWrapper.addEvent("ShowNextFragment", MapUtils.mapOf(TuplesKt.to("SendingConfigurationFragment", "Provisioning completed move to next page")));
                        viewDataSubject.onNext(new Complete(0, 1, null));
                        break;
                    } else if (TextComparison.equals(it.next().getIcd(), sendingConfigurationFragmentViewModel.thermostat.getIcdIdentifierString(), true)) {
                        Timber.Forest.d("SendingConfigurationFragmentViewModel.viewDataObservable:AlreadyRegistered", new Object[0]);
                        // This event is recorded by name alone, with no property map.
                        sendingConfigurationFragmentViewModel.analyticsWrapper.addEvent("Provisioning completed but thermostat is already registered to current account");
                        viewDataSubject.onNext(new AlreadyRegistered(0, 1, null));
                        break;
                    }
                }
                return Unit.INSTANCE;
            // Unlike kind 0, the analytics map here also carries the error message as the failure
            // reason.
            default:
                Throwable viewDataError = (Throwable) obj;
                Timber.Forest.e(viewDataError, "SendingConfigurationFragmentViewModel.viewDataObservable", new Object[0]);
                sendingConfigurationFragmentViewModel = this.viewModel;
                sendingConfigurationFragmentViewModel.analyticsWrapper.addEvent("InstallStepsError", EventPairMapper.mapOf(TuplesKt.to("SendingConfigurationFragment", "Install step stream error."), TuplesKt.to("Failure Reason", viewDataError.getMessage())));
                sendingConfigurationFragmentViewModel.stateSubject.onNext(new StreamError(viewDataError.getMessage()));
                return Unit.INSTANCE;
        }
    }
}
