/*
 * Three callbacks of a network-status check, chosen by kind and all acting on the same step. Kind
 * 0 turns a ThermostatService into a networkStatus request using the stored session ID. Kind 1
 * judges the response and either completes the step's message subject or emits a failure. Every
 * other kind logs a Throwable and emits a generic failure.
 */
package unnamed;

import com.velnoren.emersonthermostat.api.AccessoryStatusResponse;
import com.velnoren.emersonthermostat.api.SessionStorage;
import com.velnoren.emersonthermostat.api.ThermostatService;
import com.velnoren.emersonthermostat.steps.CheckNetworkStatusFailure;
import com.velnoren.emersonthermostat.steps.CheckNetworkStatusStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CheckNetworkStatusHandler
implements Function1 {
    public final int kind;
    public final CheckNetworkStatusStep step;

    public CheckNetworkStatusHandler(CheckNetworkStatusStep checkNetworkStatusStep, int kind) {
        this.kind = kind;
        this.step = checkNetworkStatusStep;
    }

    public final Object invoke(Object argument) {
        CheckNetworkStatusStep checkNetworkStatusStep = this.step;
        switch (this.kind) {
            default: {
                Throwable throwable = (Throwable)argument;
                Timber.e(throwable, "CheckNetworkStatusStep:onFailure");
                checkNetworkStatusStep.messageSubject.onNext(new CheckNetworkStatusFailure(null, false));
                return Unit.INSTANCE;
            }
            case 1: {
                // A failure code found in the step's failureMessages map wins over the status
                // check; a null response looks up a null key.
                if (checkNetworkStatusStep.failureMessages.containsKey(((AccessoryStatusResponse)argument != null ? ((AccessoryStatusResponse)argument).getFailure() : null))) {
                    Timber.d("CheckNetworkStatusStep.onResponse:response.body.failure.thermostatService" + checkNetworkStatusStep.provider.getThermostatService());
                    checkNetworkStatusStep.messageSubject.onNext(new CheckNetworkStatusFailure(checkNetworkStatusStep.failureMessages.get(((AccessoryStatusResponse)argument != null ? ((AccessoryStatusResponse)argument).getFailure() : null)), false));
                } else {
                    Integer status;
                    // Only a status of exactly 2 completes the subject, ending its stream; a null
                    // response, a null status or any other value emits a failure carrying no
                    // message.
                    if (((AccessoryStatusResponse)argument) != null && (status = ((AccessoryStatusResponse)argument).getStatus()) != null && status == 2) {
                        Timber.d("CheckNetworkStatusStep:onResponse_2:thermostatService" + checkNetworkStatusStep.provider.getThermostatService());
                        checkNetworkStatusStep.messageSubject.onComplete();
                    } else {
                        Timber.d("CheckNetworkStatusStep:onResponse_1:thermostatService" + checkNetworkStatusStep.provider.getThermostatService());
                        checkNetworkStatusStep.messageSubject.onNext(new CheckNetworkStatusFailure(null, false));
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ThermostatService thermostatService = (ThermostatService)argument;
        // The session ID is read from a new SessionStorage over the step's storage, and
        // checkNotNull throws NullPointerException when none is stored, so the request is never
        // sent without one.
        argument = new SessionStorage(checkNetworkStatusStep.storage).getSessionId();
        Intrinsics.checkNotNull(argument);
        return thermostatService.networkStatus((String)argument);
    }
}
