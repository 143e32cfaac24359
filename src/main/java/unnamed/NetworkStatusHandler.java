/*
 * Kotlin callback that acts on a NetworkStatusModel in one of three ways, picked by mode. Mode 0
 * ignores its argument and emits a NoInternet state on statusSubject. Mode 1 emits the
 * ServiceState it receives. Any other mode adds the Disposable it receives to the model's
 * disposables.
 */
package unnamed;

import com.velnoren.sensi.settings.NetworkStatusModel;
import com.velnoren.sensi.settings.NoInternet;
import com.velnoren.sensi.settings.ServiceState;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkStatusHandler implements Function1 {
    public final int mode;
    public final NetworkStatusModel model;

    public NetworkStatusHandler(final NetworkStatusModel model, final int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final NetworkStatusModel model = this.model;
        // The argument is cast according to the mode, so passing a ServiceState to a handler with
        // mode 2 fails with ClassCastException.
        switch (mode) {
            default: {
                final Disposable disposable = (Disposable)o;
                model.disposables.addAll(disposable);
                return Unit.INSTANCE;
            }
            case 1: {
                final ServiceState serviceState2 = (ServiceState)o;
                model.statusSubject.onNext(serviceState2);
                return Unit.INSTANCE;
            }
            case 0: {
                model.statusSubject.onNext(new NoInternet(null, 1, null));
                return Unit.INSTANCE;
            }
        }
    }
}
