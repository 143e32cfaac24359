/*
 * Pointer input handler that runs the down-and-drag gesture detector in the given scope, so
 * gestures are reported to the captured text drag observer. Kind 0 and every other kind make the
 * same call.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LongPressDragHandler implements PointerInputEventHandler {
    public final int kind;
    public final TextDragObserver observer;

public LongPressDragHandler(TextDragObserver textDragObserver, int i) {
        kind = i;
        observer = textDragObserver;
    }

@Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (kind) {
            case 0:
                Object detectDownAndDragGesturesWithObserver = LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(pointerInputScope, observer, continuation);
                // A suspending detector returns the COROUTINE_SUSPENDED marker, and that marker
                // must be passed back so the caller waits to be resumed. Any other result means
                // the detector has finished, and Unit is returned in its place.
                return detectDownAndDragGesturesWithObserver == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? detectDownAndDragGesturesWithObserver : Unit.INSTANCE;
            default:
                Object detectDownAndDragGesturesWithObserver2 = LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(pointerInputScope, observer, continuation);
                return detectDownAndDragGesturesWithObserver2 == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? detectDownAndDragGesturesWithObserver2 : Unit.INSTANCE;
        }
    }
}
