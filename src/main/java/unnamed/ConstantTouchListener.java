/*
 * Touch listener whose answer depends only on kind: kind 0 consumes every touch event on the view,
 * and any other kind declines all of them so they go on to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConstantTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
