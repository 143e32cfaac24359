/*
 * Chains a tab-change listener with a data-binding inverse listener, so tab changes reach both
 * user code and the bound property.
 */
package unnamed;

import android.widget.TabHost;

import androidx.databinding.InverseBindingListener;

public final class TabChangeBinding implements TabHost.OnTabChangeListener {
    public final TabHost.OnTabChangeListener delegate;
    public final InverseBindingListener inverseListener;

    public TabChangeBinding(TabHost.OnTabChangeListener delegate, InverseBindingListener inverseListener) {
        this.delegate = delegate;
        this.inverseListener = inverseListener;
    }

    @Override // android.widget.TabHost.OnTabChangeListener
    public final void onTabChanged(String tabId) {
        TabHost.OnTabChangeListener onTabChangeListener = this.delegate;
        // The extra listener is optional; a null one is skipped.
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
        // Runs after the delegate, on every change, and must be non-null.
        this.inverseListener.onChange();
    }
}
