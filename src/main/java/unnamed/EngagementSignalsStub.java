/*
 * Receives engagement signal calls from the custom tabs service over binder and replays each one
 * on the given executor against an EngagementSignalsCallback. All three handler methods follow one
 * pattern: drop the caller's binder identity, queue a Runnable that forwards the same arguments,
 * then restore the identity. Nothing is filtered or reordered here, so the thread and order of
 * delivery depend on the executor.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.support.customtabs.IEngagementSignalsCallback;

import androidx.browser.customtabs.EngagementSignalsCallback;

import java.util.concurrent.Executor;

/** Handles binder calls from the custom tabs service to notify about engagement signals. */
public final class EngagementSignalsStub extends IEngagementSignalsCallback.Stub {

    /**
     * Holds the same executor as the executor field; the methods shown queue work only through
     * executor.
     */
    public final Executor boundExecutor;

    public final EngagementSignalsCallback callback;

    public final Executor executor;

    public EngagementSignalsStub(Executor executor, EngagementSignalsCallback engagementSignalsCallback) {
        this.boundExecutor = executor;
        this.callback = engagementSignalsCallback;
        this.executor = executor;
    }

    public final void onGreatestScrollPercentageIncreased(final int scrollPercentage, final Bundle bundle) {
        // Clearing the identity makes anything the executor does synchronously run as this process
        // rather than the remote caller; the finally restores it even if execute throws, for
        // example on a rejected task.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            // The bundle is passed on as received, and the callback sees it only when the executor
            // runs the task.
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    EngagementSignalsStub engagementSignalsStub = EngagementSignalsStub.this;
                    engagementSignalsStub.callback.onGreatestScrollPercentageIncreased(scrollPercentage, bundle);
                }
            });
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    public final void onSessionEnded(final boolean userInteracted, final Bundle bundle) {
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    EngagementSignalsStub engagementSignalsStub = EngagementSignalsStub.this;
                    engagementSignalsStub.callback.onSessionEnded(userInteracted, bundle);
                }
            });
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    public final void onVerticalScrollEvent(final boolean directionUp, final Bundle bundle) {
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    EngagementSignalsStub engagementSignalsStub = EngagementSignalsStub.this;
                    engagementSignalsStub.callback.onVerticalScrollEvent(directionUp, bundle);
                }
            });
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }
}
