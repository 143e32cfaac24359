/*
 * Copies window insets into a FloatingToolbarLayout. When any of the layout's a, b, c or d fields
 * is true, the bottom, top, right and left insets go into its f, g, n and m fields, and then its
 * a() method is called. Otherwise the layout is left untouched. The insets are returned unchanged
 * in both cases.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

public final class FloatingToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final FloatingToolbarLayout layout;

    public FloatingToolbarInsetsListener(final FloatingToolbarLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        FloatingToolbarLayout layout = this.layout;

        if (((FloatingToolbarLayout)layout).a || ((FloatingToolbarLayout)layout).c || ((FloatingToolbarLayout)layout).b || ((FloatingToolbarLayout)layout).d) {
            // The three types are ORed into one mask, so getInsets returns the union of system
            // bars, display cutout and IME for each edge.
            Insets insetsInt = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());


            ((FloatingToolbarLayout)layout).f = insetsInt.bottom;
            ((FloatingToolbarLayout)layout).g = insetsInt.top;
            ((FloatingToolbarLayout)layout).n = insetsInt.right;
            ((FloatingToolbarLayout)layout).m = insetsInt.left;
            ((FloatingToolbarLayout)layout).a();

            return insets;
        }

        return insets;
    }
}
