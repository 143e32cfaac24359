/*
 * Singleton BoundsHelper that reads window bounds from WindowManager metrics: the current bounds
 * of an Activity's window, or the maximum bounds available to a Context. These metrics calls exist
 * only from API level 30.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import androidx.window.layout.util.BoundsHelper;

public final class WindowBoundsHelper implements BoundsHelper {
    public static final WindowBoundsHelper instance = new WindowBoundsHelper();

    @Override // androidx.window.layout.util.BoundsHelper
    public Rect currentWindowBounds(Activity activity) {
        // Current bounds can be smaller than the maximum, for example in split-screen mode.
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        return bounds;
    }

    @Override // androidx.window.layout.util.BoundsHelper
    public Rect maximumWindowBounds(Context context) {
        // Maximum bounds are the largest area the window could occupy.
        Rect bounds = context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        return bounds;
    }
}
