/*
 * Listens for a FloatingActionButton being shown; onShown only reads BottomAppBar.B0 into a local,
 * and onHidden keeps the base listener's behaviour.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarVisibilityListener extends FloatingActionButton.OnVisibilityChangedListener {
    public BottomAppBarVisibilityListener() {
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
    public final void onShown(FloatingActionButton fab) {
        int i = BottomAppBar.B0;
    }
}
