/*
 * Adjusts the accessibility node built for a view after the default initialization, with the
 * adjustment chosen by the variant passed at construction. Variant 0 detaches the node from its
 * parent when the child's importance is 2 (no) or 4 (no, hiding descendants). Variants 1 and 3
 * drop collection info, 2 marks the node not scrollable, and any other value hides it from the
 * user.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class AccessibilityActionDelegate extends AccessibilityDelegateCompat {

    public final int variant;

    public AccessibilityActionDelegate(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View child, final AccessibilityNodeInfoCompat info) {
        // Every branch calls the superclass first, so each adjustment overrides a value that the
        // default initialization has just set.
        switch (variant) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(child, info);
                // Forces class initialization.
                int[] layoutAttrs = DrawerLayout.J;
                if (ViewCompat.getImportantForAccessibility(child) == 4
                        || ViewCompat.getImportantForAccessibility(child) == 2) {
                    info.setParent(null);
                }
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(child, info);
                info.setCollectionInfo(null);
                break;
            case 2:
                super.onInitializeAccessibilityNodeInfo(child, info);
                info.setScrollable(false);
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(child, info);
                info.setCollectionInfo(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(child, info);
                info.setVisibleToUser(false);
        }
    }
}
