/*
 * Pads a view away from the system bars: each time insets are applied it adds the bar insets to
 * the stored left, top and right padding and, if a height was given, grows the view's height by
 * the top inset.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final View view;
    /**
     * Base height before the top inset; a negative value means the height is not managed.
     */
    public final int height;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;

    public InsetsPaddingListener(View view, int height, int paddingLeft, int paddingTop, int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // A negative height leaves the view's height unchanged.
        if (this.height >= 0) {
            // Example: height 56 with a 24 top inset gives 80. The stored base is used, so
            // repeated calls do not accumulate.
            this.view.getLayoutParams().height = this.height + barInsets.top;
            View view = this.view;
            // Reassigning the same params object makes the view request a new layout with the
            // changed height.
            view.setLayoutParams(view.getLayoutParams());
        }
        // Bottom padding is kept as it is; only the other three sides follow the insets.
        this.view.setPadding(this.paddingLeft + barInsets.left, this.paddingTop + barInsets.top, this.paddingRight + barInsets.right, this.view.getPaddingBottom());
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
