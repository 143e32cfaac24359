/*
 * Ties a NavigationView to its DrawerLayout's open and close events and ignores events for any
 * other drawer view. Opening posts a task carrying the view's back orchestrator. Closing stops
 * back callbacks, and under one condition resets x and calls d with the current size.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navigationView;

    public NavigationDrawerListener(NavigationView navigationView) {
        super();
        this.navigationView = navigationView;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerClosed(View drawerView) {
        NavigationView navigationView = this.navigationView;
        // Identity comparison, so only this navigation view's own drawer reacts.
        if (drawerView == navigationView) {
            navigationView.C.stopListeningForBackCallbacks();
            // x is set to 0 and d is called with the current width and height only when y is true
            // and x is non-zero. A close while x is already 0 therefore does no more than stop the
            // callbacks.
            if (navigationView.y && navigationView.x != 0) {
                navigationView.x = 0;
                navigationView.d(navigationView.getWidth(), navigationView.getHeight());
            }
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerOpened(View drawerView) {
        if (drawerView == this.navigationView) {
            MaterialBackOrchestrator orchestrator = this.navigationView.C;
            // Posted rather than run at once, so it runs later from the view's message queue
            // instead of inside this callback.
            drawerView.post(new ViewPostTask(orchestrator, 28));
        }
    }
}
