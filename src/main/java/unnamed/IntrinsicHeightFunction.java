/*
 * A Kotlin function reference to IntrinsicMeasurable.maxIntrinsicHeight, shared through INSTANCE.
 * The generic invoke casts the receiver and unboxes the second argument with Number.intValue, so a
 * Long 120 becomes 120, and the int result is boxed back to Integer.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntrinsicHeightFunction
extends FunctionReferenceImpl
implements Function2 {
    public static final IntrinsicHeightFunction INSTANCE = new IntrinsicHeightFunction();

    public IntrinsicHeightFunction() {
        super(2, IntrinsicMeasurable.class, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.invoke((IntrinsicMeasurable)object, ((Number)object2).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable intrinsicMeasurable, int n) {
        return intrinsicMeasurable.maxIntrinsicHeight(n);
    }
}
