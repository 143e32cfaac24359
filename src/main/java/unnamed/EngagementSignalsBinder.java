/*
 * Receives Custom Tabs engagement signals as a binder stub and relays each one to an
 * EngagementSignalsCallback by posting a runnable to a Handler on the main Looper, so the work
 * runs on the main thread rather than the binder thread that delivered the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IEngagementSignalsCallback;

import androidx.browser.customtabs.EngagementSignalsCallback;

public final class EngagementSignalsBinder extends IEngagementSignalsCallback.Stub {

    public final EngagementSignalsCallback callback;
    /**
     * Bound to the main Looper explicitly, so the binder can be constructed on any thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EngagementSignalsBinder(EngagementSignalsCallback engagementSignalsCallback) {
        this.callback = engagementSignalsCallback;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int percent, Bundle bundle) {
        this.mainHandler.post(new ScrollPercentageRunnable(this.callback, percent, bundle, 0));
    }

    @Override
    public final void onSessionEnded(boolean success, Bundle bundle) {
        this.mainHandler.post(new EngagementSignalRunnable(this.callback, success, bundle, 0));
    }

    @Override
    public final void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) {
        this.mainHandler.post(new EngagementSignalRunnable(this.callback, isDirectionUp, extras, 1));
    }
}
