/*
 * Attach state listener whose kind picks setup or cleanup for a captured target when a view enters
 * or leaves a window. On attach, kind 1 registers the target's stored touch exploration listener
 * and kind 2 requests insets once. On detach, kind 0 and the default remove a stored global layout
 * listener and then this listener. Kind 1 unregisters the touch exploration listener, and kinds 3
 * and 4 unregister and clear a behavior's listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

public ViewAttachListener(Object o, int i) {
        kind = i;
        target = o;
    }

private final void onAttachedStub(View view) {
    }

    private final void onDetachedStub(View view) {
    }

private final void onAttachedLegacy(View view) {
    }

    private final void onDetachedLegacy(View view) {
    }

    private final void onDetachedAlt(View view) {
    }

@Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                return;
            case 1:
                com.google.android.material.textfield.b layout = (com.google.android.material.textfield.b) target;
                AccessibilityManager accessibilityManager = layout.y;
                // Registration needs the listener, the accessibility manager and the target
                // attached to a window. If any of the three is missing, the step is skipped
                // without error.
                if (layout.z != null && accessibilityManager != null && layout.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(layout.z);
                }
                return;
            case 2:
                View view2 = (View) target;
                // Removing itself first makes this a one-shot listener, so insets are requested on
                // the first attach only. The removal takes effect only if this listener was added
                // to the target view itself.
                view2.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view2);
                return;
            default:
                return;
        }
    }

@Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                androidx.appcompat.view.menu.b popup = (androidx.appcompat.view.menu.b) target;
                ViewTreeObserver observer = popup.D;
                if (observer != null) {
                    // A dead observer can no longer be used, so take the view's current one
                    if (!observer.isAlive()) {
                        popup.D = view.getViewTreeObserver();
                    }
                    // The global layout listener is removed through a live observer, and a
                    // refreshed observer also stays in the field for later use.
                    popup.D.removeGlobalOnLayoutListener(popup.o);
                }
                // Removing itself from the detaching view means this cleanup runs on the first
                // detach only.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                com.google.android.material.textfield.b layout = (com.google.android.material.textfield.b) target;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = layout.z;
                // Without a listener or a manager nothing was registered, so the method returns
                // early.
                if (touchExplorationStateChangeListener == null) {
                    return;
                }
                AccessibilityManager accessibilityManager = layout.y;
                if (accessibilityManager == null) {
                    return;
                }
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                return;
            case 2:
                return;
            case 3:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) target;
                TouchExplorationListener touchExplorationListener = hideBottomViewOnScrollBehavior.m;
                if (touchExplorationListener == null) {
                    return;
                }
                AccessibilityManager accessibilityManager2 = hideBottomViewOnScrollBehavior.g;
                if (accessibilityManager2 == null) {
                    return;
                }
                accessibilityManager2.removeTouchExplorationStateChangeListener(touchExplorationListener);
                // Clearing the field after removal leaves nothing to unregister on a later detach.
                hideBottomViewOnScrollBehavior.m = null;
                return;
            case 4:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) target;
                TouchExplorationListener touchExplorationListener2 = hideViewOnScrollBehavior.c;
                if (touchExplorationListener2 == null) {
                    return;
                }
                AccessibilityManager accessibilityManager3 = hideViewOnScrollBehavior.b;
                if (accessibilityManager3 == null) {
                    return;
                }
                accessibilityManager3.removeTouchExplorationStateChangeListener(touchExplorationListener2);
                // Kind 4 follows the same steps as kind 3 for the other behavior type and clears
                // its stored listener once it is removed.
                hideViewOnScrollBehavior.c = null;
                return;
            default:
                // Every kind above 4 lands here and casts the target to this other type, so a
                // different target throws ClassCastException on detach.
                androidx.appcompat.view.menu.e otherPopup = (androidx.appcompat.view.menu.e) target;
                ViewTreeObserver otherObserver = otherPopup.u;
                if (otherObserver != null) {
                    // As in kind 0, a dead stored observer is replaced by the view's current one
                    // before the layout listener is removed through it.
                    if (!otherObserver.isAlive()) {
                        otherPopup.u = view.getViewTreeObserver();
                    }
                    otherPopup.u.removeGlobalOnLayoutListener(otherPopup.o);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
