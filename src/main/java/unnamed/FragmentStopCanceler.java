/*
 * Lifecycle observer that cancels pending input events on the fragment's view at ON_STOP and
 * ignores every other event.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentStopCanceler implements LifecycleEventObserver {
    public final Fragment fragment;

    public FragmentStopCanceler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            View view = this.fragment.mView;
            // Skips fragments whose mView is null.
            if (view != null) {
                view.cancelPendingInputEvents();
            }
        }
    }
}
