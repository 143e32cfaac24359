/*
 * Waits for a lifecycle event arriving after the fragment manager's state is no longer saved, then
 * unregisters itself and asks the adapter to place the fragment into the holder if the holder's
 * view is attached to a window.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class FragmentAttachObserver implements LifecycleEventObserver {
    public final FragmentStateAdapter adapter;
    public final FragmentViewHolder holder;

    public FragmentAttachObserver(FragmentStateAdapter fragmentStateAdapter, FragmentViewHolder fragmentViewHolder) {
        this.adapter = fragmentStateAdapter;
        this.holder = fragmentViewHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        FragmentStateAdapter fragmentStateAdapter = this.adapter;
        // Events arriving while state is saved are ignored and the observer stays registered, so a
        // later event retries.
        if (!fragmentStateAdapter.mFragmentManager.isStateSaved()) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            FragmentViewHolder fragmentViewHolder = this.holder;
            // A detached view gets no placement, and since the observer is already removed,
            // nothing here retries it.
            if (((FrameLayout) fragmentViewHolder.itemView).isAttachedToWindow()) {
                fragmentStateAdapter.placeFragmentInViewHolder(fragmentViewHolder);
            }
        }
    }
}
