/*
 * Reacts to layout changes of a watched view, with type choosing how target is read. Type 0 treats
 * target as a SearchView and sizes and positions its suggestion drop-down to match an anchor view.
 * Any other type treats target as a TooltipDrawable and stores the view's screen position and
 * visible display frame in it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ViewUtils;

import com.google.android.material.tooltip.TooltipDrawable;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final int type;
    public final Object target;

    public LayoutChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Keep the suggestion drop-down aligned with its anchor view
                SearchView searchView = (SearchView) target;
                AutoCompleteTextView autoCompleteTextView = searchView.u;
                View anchorView = searchView.C;
                // Only an anchor wider than 1 pixel updates the drop-down; otherwise the handler
                // returns and leaves it as it was.
                if (anchorView.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.w.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isLayoutRtl = ViewUtils.isLayoutRtl(searchView);
                    int iconOffset = 0;
                    // When searchView.U is set, room for the item icon is added: the icon width
                    // plus the text's left padding.
                    if (searchView.U) {
                        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                        iconOffset = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) + dimensionPixelSize;
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    int offset;
                    // Left to right, the offset is paddingLeft minus the background's left padding
                    // and icon room, e.g. 16 − (8 + 0) = 8; right to left it is just −rect.left.
                    if (!isLayoutRtl) {
                        offset = paddingLeft - (rect.left + iconOffset);
                    } else {
                        offset = -rect.left;
                    }
                    autoCompleteTextView.setDropDownHorizontalOffset(offset);
                    // The width spans the anchor plus both background paddings and icon room, less
                    // paddingLeft, e.g. 300 + 8 + 8 + 0 − 16 = 300.
                    autoCompleteTextView.setDropDownWidth(((anchorView.getWidth() + rect.left) + rect.right) + iconOffset - paddingLeft);
                    return;
                }
                return;
            default:
                TooltipDrawable tooltipDrawable = (TooltipDrawable) target;
                int ignored = TooltipDrawable.e0;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Only the horizontal screen coordinate is kept; the vertical one in location[1]
                // is not stored.
                tooltipDrawable.Y = location[0];
                // The visible frame is written into the drawable's own R_2 rectangle in place
                // rather than into a new Rect.
                view.getWindowVisibleDisplayFrame(tooltipDrawable.R_2);
                return;
        }
    }
}
