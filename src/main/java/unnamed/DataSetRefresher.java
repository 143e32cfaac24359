/*
 * Forwards DataSetObserver callbacks to one of three UI targets. kind chooses both the cast and
 * the action: 0 for a ListPopupWindow, 1 for a TabLayout, and any other value for a ViewPager. A
 * kind that does not match the target's type fails with ClassCastException on the first callback.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class DataSetRefresher extends DataSetObserver {

    public final int kind;
    public final Object target;

    public DataSetRefresher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
                // Only a popup already on screen is shown again, so a data change never opens a
                // hidden popup.
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.show();
                    return;
                }
                return;
            case 1:
                ((TabLayout) this.target).g();
                return;
            default:
                ((ViewPager) this.target).c();
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (this.kind) {
            // Invalidation dismisses the popup, while the TabLayout and ViewPager targets get the
            // same call as on a change.
            case 0:
                ((ListPopupWindow) this.target).dismiss();
                return;
            case 1:
                ((TabLayout) this.target).g();
                return;
            default:
                ((ViewPager) this.target).c();
                return;
        }
    }
}
