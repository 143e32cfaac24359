/*
 * Adds per-preference accessibility information for rows of a preference list, built on the
 * wrapped delegate's g. onInitializeAccessibilityNodeInfo first lets g fill in the node. It then
 * maps the row view to its adapter position and, when the adapter is a PreferenceGroupAdapter
 * holding a preference there, lets that preference add its own info. Accessibility actions are
 * forwarded to g unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceRecyclerViewAccessibilityDelegate;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final PreferenceRecyclerViewAccessibilityDelegate preferenceDelegate;

    public PreferenceAccessibilityDelegate(PreferenceRecyclerViewAccessibilityDelegate preferenceRecyclerViewAccessibilityDelegate) {
        super();
        this.preferenceDelegate = preferenceRecyclerViewAccessibilityDelegate;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // g runs first, so the preference's changes are applied after, and on top of, g's.
        this.preferenceDelegate.g.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        Preference item;
        PreferenceRecyclerViewAccessibilityDelegate preferenceRecyclerViewAccessibilityDelegate = this.preferenceDelegate;
        RecyclerView recyclerView = preferenceRecyclerViewAccessibilityDelegate.f;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any adapter other than PreferenceGroupAdapter, or a null item, leaves the node with g's
        // info only.
        if ((adapter instanceof PreferenceGroupAdapter) && (item = ((PreferenceGroupAdapter) adapter).getItem(childAdapterPosition)) != null) {
            item.onInitializeAccessibilityNodeInfo(accessibilityNodeInfoCompat);
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions never consult the preference; g alone handles them and its result is returned.
        return this.preferenceDelegate.g.performAccessibilityAction(view, i, bundle);
    }
}
