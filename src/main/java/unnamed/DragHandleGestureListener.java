/*
 * Turns gestures on a bottom sheet drag handle into actions: a confirmed single tap is handled by
 * the handle's own a method, a double tap hides the sheet when its behavior is hideable, and a
 * press is claimed only when the handle is clickable.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BottomSheetDragHandleView dragHandle;

    public DragHandleGestureListener(BottomSheetDragHandleView dragHandle) {
        this.dragHandle = dragHandle;
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return dragHandle.a();
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        BottomSheetDragHandleView view = dragHandle;
        BottomSheetBehavior bottomSheetBehavior = view.e;
        if (bottomSheetBehavior != null && bottomSheetBehavior.isHideable()) {
            // State 5 is BottomSheetBehavior.STATE_HIDDEN; returning true consumes the double tap
            // so the default handling is skipped.
            view.e.setState(5);
            return true;
        }
        return super.onDoubleTap(motionEvent);
    }

    public final boolean onDown(MotionEvent motionEvent) {
        return dragHandle.isClickable();
    }
}
