/*
 * Keeps a view's top and left offsets relative to the position recorded at layout, applying each
 * change by shifting the view by the difference.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;
    public final View view;

    public ViewOffsetHelper(View view2) {
        this.view = view2;
    }

    public final void applyOffsets() {
        View view2 = this.view;
        // Shifts by the gap between the wanted offset and the current one. With layoutTop 100, a
        // current top of 110 and offsetTop 30, the view moves down 20.
        ViewCompat.offsetTopAndBottom(view2, this.offsetTop - (view2.getTop() - this.layoutTop));
        View view3 = this.view;
        ViewCompat.offsetLeftAndRight(view3, this.offsetLeft - (view3.getLeft() - this.layoutLeft));
    }

    public final boolean setTopAndBottomOffset(int i) {
        // Returns false when vertical offsets are disabled or the value is unchanged, so callers
        // can tell nothing moved. applyOffsets also reapplies the horizontal offset.
        if (!this.verticalEnabled || this.offsetTop == i) {
            return false;
        }
        this.offsetTop = i;
        applyOffsets();
        return true;
    }
}
