/*
 * Runs one lifecycle step of the AbstractIdleService behind an IdleServiceDelegate. Variant 0
 * shuts it down and then reports that it stopped; any other variant starts it up and then reports
 * that it started. A Throwable thrown by either step is reported through notifyFailed instead of
 * escaping the runnable.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractIdleService;

public final class ServiceStateRunnable implements Runnable {
    public final int variant;
    public final IdleServiceDelegate service;

    public ServiceStateRunnable(IdleServiceDelegate delegate, int variant) {
        this.variant = variant;
        this.service = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                IdleServiceDelegate stopping = this.service;
                // notifyStopped is inside the try, so a failure while reporting the stop is also
                // routed to notifyFailed.
                try {
                    ((AbstractIdleService) stopping.service).shutDown();
                    stopping.notifyStopped();
                } catch (Throwable error) {
                    // The helper runs on the caught Throwable before notifyFailed is called.
                    NavControllerHelper.restoreInterruptIfInterrupted(error);
                    stopping.notifyFailed(error);
                }
                return;
            default:
                IdleServiceDelegate starting = this.service;
                try {
                    ((AbstractIdleService) starting.service).startUp();
                    starting.notifyStarted();
                } catch (Throwable error) {
                    NavControllerHelper.restoreInterruptIfInterrupted(error);
                    starting.notifyFailed(error);
                }
                return;
        }
    }
}
