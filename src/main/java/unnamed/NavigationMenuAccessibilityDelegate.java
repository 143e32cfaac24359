/*
 * Accessibility delegate for a navigation menu's RecyclerView. After the default node setup, it
 * counts the presenter's menu items of two view types and publishes that count as the row count of
 * a single-column collection.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.google.android.material.internal.NavigationMenuPresenter;

/**
 * Reports the navigation menu to accessibility services as a single-column collection.
 */
public final class NavigationMenuAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

	public final NavigationMenuPresenter presenter;

	public NavigationMenuAccessibilityDelegate(NavigationMenuPresenter presenter, RecyclerView recyclerView) {
		super(recyclerView);
		this.presenter = presenter;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		// The superclass call comes first, so the collection info set below replaces any the
		// default setup gave.
		super.onInitializeAccessibilityNodeInfo(host, info);

		int count = 0;
		NavigationMenuPresenter menuPresenter = presenter.f.g;
		// Walks every position of menuPresenter.f.d and asks f for its view type. A menu with no
		// matching items reports 0 rows.
		for (int i = 0; i < menuPresenter.f.d.size(); i++) {
			int viewType = menuPresenter.f.getItemViewType(i);
			// Only items of view type 0 or 1 count as collection rows.
			if (viewType == 0 || viewType == 1) {
				count++;
			}
		}

		// The arguments are rows, one column, and not hierarchical. For example, four type-0 or
		// type-1 items among six entries give a flat 4-by-1 collection.
		info.setCollectionInfo(
				AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(count, 1, false));
	}
}
