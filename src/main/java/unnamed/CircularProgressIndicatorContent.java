/*
 * Captures the arguments of one CircularProgressIndicator call so the call can be repeated. Each
 * invoke with a Composer draws the indicator again with the same progress source, modifier,
 * colours, stroke width, cap and gap.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorContent implements Function2 {
    public final Function0 progress;
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final float gapSize;
    /**
     * Change flags of the captured call; invoke ORs in 1 and passes the result through
     * updateChangedFlags before drawing.
     */
    public final int changed;
    public final int defaults;

    public CircularProgressIndicatorContent(Function0 progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, int changed, int defaults) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Integer argument is unboxed and discarded, so a null there throws NullPointerException;
     * only the stored flags and defaults reach the call.
     */
    @Override
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        float f = ProgressIndicatorKt.a;
        ProgressIndicatorKt.CircularProgressIndicator_IyT6zlY(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.gapSize, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
