/*
 * Platform ActionMode.Callback2 that hands each action-mode callback to a Compose text action-mode
 * callback. Create, item click, prepare and destroy pass through unchanged along with their
 * results. Only the content rect needs converting between the two types.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback;

public final class TextActionModeCallbackAdapter extends ActionMode.Callback2 implements ActionMode.Callback {
    public final TextActionModeCallback callback;

    public TextActionModeCallbackAdapter(TextActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        return this.callback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(android.view.ActionMode mode, MenuItem menuItem) {
        return this.callback.onActionItemClicked(mode, menuItem);
    }

    @Override
    public final boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
        return this.callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final void onDestroyActionMode(android.view.ActionMode mode) {
        this.callback.onDestroyActionMode(mode);
    }

    @Override
    public final void onGetContentRect(android.view.ActionMode mode, View view, Rect outRect) {
        androidx.compose.ui.geometry.Rect contentRect = this.callback.onGetContentRect(mode, view);
        // Compose returns float edges while the platform Rect holds ints, so each edge is rounded
        // and written into the caller's Rect in place. For example, left 10.4 becomes 10 and right
        // 99.5 becomes 100.
        outRect.set(Math.round(contentRect.getLeft()), Math.round(contentRect.getTop()), Math.round(contentRect.getRight()), Math.round(contentRect.getBottom()));
    }
}
