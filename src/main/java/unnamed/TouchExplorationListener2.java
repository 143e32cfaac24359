/*
 * Keeps a popup's accessibility target in step with touch exploration, acting only when the
 * holder's text view exists and takes no text input.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener2
implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final PopupStateHolder holder;

    public TouchExplorationListener2(PopupStateHolder popupStateHolder) {
        this.holder = popupStateHolder;
    }

    public final void onTouchExplorationStateChanged(boolean enabled) {
        PopupStateHolder popupStateHolder = this.holder;
        TextView textView = popupStateHolder.textView;
        if (textView == null) return;
        // Input type 0 is TYPE_NULL, so a text view accepting any kind of input leaves the setting
        // untouched.
        if (textView.getInputType() != 0) return;
        // 2 hides the view from accessibility services, 1 exposes it
        popupStateHolder.accessibilityTarget.setImportantForAccessibility(enabled ? 2 : 1);
    }
}
