/*
 * Supplies a MotionDurationScale coroutine-context element whose scale factor is fixed at 1,
 * shared through a single INSTANCE. Every CoroutineContext operation delegates to the interface's
 * default implementations, so this element combines with other elements and is looked up in a
 * context like any other.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DefaultMotionDurationScale implements MotionDurationScale {
    public static final DefaultMotionDurationScale INSTANCE = new DefaultMotionDurationScale();

    @Override // androidx.compose.ui.MotionDurationScale
    public final float getScaleFactor() {
        // A factor of 1.0 leaves animation durations unscaled, whereas 2.0 would double them.
        return 1.0f;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Key lookups rely on the interface's default key, since this class defines none of its
        // own.
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return MotionDurationScale.DefaultImpls.plus(this, coroutineContext);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final Object fold(Object obj, Function2 function2) {
        return MotionDurationScale.DefaultImpls.fold(this, obj, function2);
    }
}
