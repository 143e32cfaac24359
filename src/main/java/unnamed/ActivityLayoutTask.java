/*
 * Holds an activity layout report so it can run later as a Runnable: the constructor stores the
 * bounds, window state and extras, and run passes them unchanged to the callback in the
 * CallbackHolder.
 */
package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class ActivityLayoutTask implements Runnable {

    public ActivityLayoutTask(CallbackHolder callback, int activityLeft, int activityTop, int activityRight, int activityBottom, int windowState, Bundle extras) {
        this.callbackHolder = callback;
        this.left = activityLeft;
        this.top = activityTop;
        this.right = activityRight;
        this.bottom = activityBottom;
        this.windowState = windowState;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The callback is read from the holder when run executes, not when the task is built.
        CustomTabsCallback callback = callbackHolder.callback;
        callback.onActivityLayout(left, top, right, bottom, windowState, extras);
    }

    public final CallbackHolder callbackHolder;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int windowState;
    public final Bundle extras;
}
