package unnamed;

import com.google.common.util.concurrent.AbstractService;

/**
 * Service that reports itself started and stopped as soon as it is asked to.
 */
public final class ImmediateService extends AbstractService {
    @Override
    public final void doStart() {
        // Start and stop finish at once, so the state goes straight to RUNNING or TERMINATED.
        notifyStarted();
    }

    @Override
    public final void doStop() {
        notifyStopped();
    }
}
