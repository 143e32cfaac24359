/*
 * Runnable that replays one stored engagement-signal call on a callback. Kinds 1 and 2 call
 * onVerticalScrollEvent. Kind 0 and every other value call onSessionEnded. Each call passes the
 * stored flag and bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.EngagementSignalsCallback;

public final class EngagementSignalRunnable implements Runnable {
    public final boolean ended;
    public final Bundle extras;
    public final EngagementSignalsCallback callback;
    public final int kind;

    public EngagementSignalRunnable(EngagementSignalsCallback engagementSignalsCallback, boolean ended, Bundle bundle, int kind) {
        this.kind = kind;
        callback = engagementSignalsCallback;
        this.ended = ended;
        extras = bundle;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.onSessionEnded(ended, extras);
                return;
            case 1:
                // In this branch the stored flag reaches the callback as its scroll-direction
                // argument.
                callback.onVerticalScrollEvent(ended, extras);
                return;
            case 2:
                callback.onVerticalScrollEvent(ended, extras);
                return;
            default:
                callback.onSessionEnded(ended, extras);
                return;
        }
    }
}
