/*
 * Maps a time given as a Long to an Offset between start and stop with OffsetKt.lerp, using time
 * divided by fraction as the interpolation fraction. Every kind runs the same formula.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.jvm.functions.Function1;

public final class OffsetLerpFunction implements Function1 {
    public final int kind;
    public final long start;
    public final long stop;
    public final float fraction;

    /**
     * Parameters come in the order start, fraction, stop, unlike the field order.
     */
    public OffsetLerpFunction(int kind, long start, float fraction, long stop) {
        this.kind = kind;
        this.start = start;
        this.stop = stop;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cases are identical, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                // obj has to be a Long; any other type throws ClassCastException.
                long time = ((Long) obj).longValue();
                // fraction acts as a divisor, e.g. time 50 with fraction 200 gives 0.25, a quarter
                // of the way from start to stop; a fraction of 0 gives Infinity, or NaN when time
                // is also 0.
                return Offset.box_impl(OffsetKt.lerp_Wko1d7g(this.start, this.stop, ((float) time) / this.fraction));
            }
            case 1: {
                long time = ((Long) obj).longValue();
                return Offset.box_impl(OffsetKt.lerp_Wko1d7g(this.start, this.stop, ((float) time) / this.fraction));
            }
            case 2: {
                long time = ((Long) obj).longValue();
                return Offset.box_impl(OffsetKt.lerp_Wko1d7g(this.start, this.stop, ((float) time) / this.fraction));
            }
            case 3: {
                long time = ((Long) obj).longValue();
                return Offset.box_impl(OffsetKt.lerp_Wko1d7g(this.start, this.stop, ((float) time) / this.fraction));
            }
            default: {
                long time = ((Long) obj).longValue();
                return Offset.box_impl(OffsetKt.lerp_Wko1d7g(this.start, this.stop, ((float) time) / this.fraction));
            }
        }
    }
}
