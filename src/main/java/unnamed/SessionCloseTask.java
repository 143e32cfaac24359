/*
 * Runs one of two deferred steps on a capture session, chosen by kind. Kind 0 removes the session
 * from the c and d collections of its b tracker while holding that tracker's b lock. It then calls
 * e, and forwards onClosed to f only when g is set. Any other kind calls f.e with the synchronized
 * session. Both paths throw NullPointerException if f is null when it is reached.
 */
package unnamed;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.Logger;

import java.util.Objects;

public final class SessionCloseTask implements Runnable {

    public SessionCloseTask(androidx.camera.camera2.internal.n session, SynchronizedCaptureSession synchronizedSession, int kind) {
        this.kind = kind;
        this.session = session;
        this.syncSession = synchronizedSession;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SynchronizedCaptureSession readySynchronizedSession = syncSession;
                androidx.camera.camera2.internal.n sessionBase = session;
                androidx.camera.camera2.internal.i cameraCaptureSessionTracker = sessionBase.b;
                // Both removals happen under one lock, so other code synchronizing on the same
                // object sees the session leave both collections together.
                synchronized (cameraCaptureSessionTracker.b) {
                    cameraCaptureSessionTracker.c.remove(sessionBase);
                    cameraCaptureSessionTracker.d.remove(sessionBase);
                }
                sessionBase.e(readySynchronizedSession);
                // When g is null, onClosed is skipped and only a warning is logged; f is checked
                // only after g is found non-null.
                if (sessionBase.g != null) {
                    Objects.requireNonNull(sessionBase.f);
                    sessionBase.f.onClosed(readySynchronizedSession);
                } else {
                    Logger.w("SyncCaptureSessionBase", "[" + sessionBase + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                }
                break;
            }
            default: {
                androidx.camera.camera2.internal.n sessionBase = session;
                SynchronizedCaptureSession readySynchronizedSession = syncSession;
                // Throws NullPointerException before the call if f is null.
                Objects.requireNonNull(sessionBase.f);
                sessionBase.f.e(readySynchronizedSession);
                break;
            }
        }
    }

    public final int kind;
    public final androidx.camera.camera2.internal.n session;
    public final SynchronizedCaptureSession syncSession;
}
