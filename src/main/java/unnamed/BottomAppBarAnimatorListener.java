/*
 * Completes a BottomAppBar menu change when its animation finishes. A cancelled animation does
 * nothing. Otherwise the bar's menu is replaced with the value in s0, and D is called with the
 * captured menu view, padding and FAB visibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int toolbarLeftContentEndPadding, boolean newFabVisibility) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.toolbarLeftContentEndPadding = toolbarLeftContentEndPadding;
        this.newFabVisibility = newFabVisibility;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // This only sets the flag, because an Animator still delivers onAnimationEnd after a
        // cancel, and onAnimationEnd checks the flag.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            // menuReplaced is false only when s0 is 0, but replaceMenu is still called with that
            // value before D receives the flag.
            boolean menuReplaced = true;
            if (bottomAppBar.s0 == 0) {
                menuReplaced = false;
            }
            bottomAppBar.replaceMenu(bottomAppBar.s0);
            bottomAppBar.D(this.actionMenuView, this.toolbarLeftContentEndPadding, this.newFabVisibility, menuReplaced);
        }
    }

    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final boolean newFabVisibility;
    public final int toolbarLeftContentEndPadding;
    public boolean cancelled;

}
