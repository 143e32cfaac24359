/*
 * Implements a one-argument function with three behaviours chosen by type. Type 0 writes
 * selection-handle semantics from an OffsetProvider. Type 1 passes the negation of secondFlag to a
 * wrapped callback when firstFlag is set. Any other type sets swipe-to-dismiss anchors from the
 * width of an IntSize target. The three-argument constructor fixes type at 1 and stores the
 * callback as target.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionSwipeLambda implements Function1 {
    public final int type;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public SelectionSwipeLambda(int type, Object target, boolean firstFlag, boolean secondFlag) {
        this.type = type;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public SelectionSwipeLambda(boolean firstFlag, boolean secondFlag, Function1 function1) {
        this.type = 1;
        this.firstFlag = firstFlag;
        this.target = function1;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                OffsetProvider offsetProvider = (OffsetProvider) this.target;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // The position is read again on every invoke, so the semantics follow the
                // provider's current offset.
                long position = offsetProvider.provide_F1C5BW0();
                boolean z = this.firstFlag;
                // firstFlag chooses the start or end handle and secondFlag chooses the Left or
                // Right anchor; e.g. true and false give SelectionStart anchored Right.
                Handle handle = z ? Handle.SelectionStart : Handle.SelectionEnd;
                boolean z2 = this.secondFlag;
                // The handle is visible unless the offset is the unspecified value
                semanticsPropertyReceiver.set(SelectionHandlesKt.getSelectionHandleInfoKey(), new SelectionHandleInfo(handle, position, z2 ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L, null));
                return Unit.INSTANCE;
            // The incoming Boolean is unboxed only for the cast check and then ignored; with
            // firstFlag true and secondFlag false the callback receives true, and with firstFlag
            // false nothing is called.
            case 1:
                ((Boolean) obj).booleanValue();
                if (this.firstFlag) {
                    ((Function1) this.target).invoke(Boolean.valueOf(!this.secondFlag));
                }
                return Unit.INSTANCE;
            default:
                IntSize size = (IntSize) this.target;
                DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) obj;
                float f = SwipeToDismissBoxKt.a;
                // The width is the high 32 bits of the packed IntSize; a 1080-wide size gives
                // anchors at 0, 1080 and −1080.
                float width = (int) (size.unbox_impl() >> 32);
                // Settled is always anchored at 0, while StartToEnd at +width and EndToStart at
                // −width are added only when firstFlag or secondFlag is set.
                draggableAnchorsConfig.at(SwipeToDismissBoxValue.Settled, 0.0f);
                float negativeWidth = -width;
                if (this.firstFlag) {
                    draggableAnchorsConfig.at(SwipeToDismissBoxValue.StartToEnd, width);
                }
                boolean z3 = this.secondFlag;
                if (z3) {
                    draggableAnchorsConfig.at(SwipeToDismissBoxValue.EndToStart, negativeWidth);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
