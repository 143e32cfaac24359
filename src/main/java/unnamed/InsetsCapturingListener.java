/*
 * Wraps an insets listener and stores the insets it produces in slot 0 of a caller-owned array.
 * When no listener is wrapped, the view's own default handling produces them instead. The method
 * then returns ViewGroupCompat.a to the dispatcher rather than the computed insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupCompat;

/**
 * OnApplyWindowInsetsListener that allows to capture insets applied by another listener in the
 * pipeline.
 */
public final class InsetsCapturingListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsets[] capturedInsets;
    @Nullable
    public final View.OnApplyWindowInsetsListener wrappedListener;

    public InsetsCapturingListener(WindowInsets[] capturedInsets,
                                   @Nullable View.OnApplyWindowInsetsListener wrappedListener) {
        this.capturedInsets = capturedInsets;
        this.wrappedListener = wrappedListener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int layoutMode = ViewGroupCompat.LAYOUT_MODE_CLIP_BOUNDS;
        final WindowInsets windowInsets = (wrappedListener != null)
                ? wrappedListener.onApplyWindowInsets(view, insets)
                : view.onApplyWindowInsets(insets);
        // The array needs at least one slot, and each dispatch overwrites the previous capture.
        capturedInsets[0] = windowInsets;
        return ViewGroupCompat.a;
    }
}
