/*
 * Holds one Compose function call that redraws a linear progress indicator. It uses the modifier,
 * colors, stroke cap and change flags captured at construction, together with the Composer it is
 * invoked with.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorContent implements Function2 {
    public final int $changed;
    public final int $strokeCap;
    public final long color;
    public final long trackColor;
    public final Modifier modifier;

    /**
     * The argument order is color then trackColor, and $changed comes before $strokeCap, so
     * swapping the two ints or the two longs compiles but draws wrongly.
     */
    public LinearProgressIndicatorContent(Modifier modifier, long j, long j2, int i, int i2) {
        this.modifier = modifier;
        this.color = j;
        this.trackColor = j2;
        this.$changed = i;
        this.$strokeCap = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        float f = ProgressIndicatorKt.a;
        long j = this.color;
        // Bit 0 is set on the captured flags before updateChangedFlags. The indicator receives
        // modifier, color, trackColor, composer, flags and strokeCap in that order.
        ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(this.modifier, j, this.trackColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$strokeCap);
        return Unit.INSTANCE;
    }
}
