/*
 * Captures the arguments of a material3 progress indicator call and replays them as a Compose
 * Function2, running one of three indicator functions chosen by the constructor. The three
 * constructors are told apart only by parameter order. Modifier, color, trackColor gives mode 0
 * and strokeWidth first gives mode 1; both call linear indicator variants with the same values in
 * different orders. Modifier, color, strokeWidth gives mode 2, the circular indicator.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    /**
     * 0 and 1 pick the two linear variants; 2, or any other value, picks the circular one.
     */
    public final int mode;
    public final int changed;
    public final int defaultFlags;
    /**
     * Colors are kept as packed long values, the form in which Compose passes Color through these
     * calls.
     */
    public final long color;
    public final float strokeWidth;
    public final int strokeCap;
    public final long trackColor;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        int changed = this.changed;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float indicatorDefault = ProgressIndicatorKt.a;
                    // Bit 0 is set before updateChangedFlags so the replayed call runs its body;
                    // for example, a stored word of 4 is replayed as 5.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(this.modifier, this.color, this.trackColor,
                            this.strokeCap, this.strokeWidth, composer, updateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float indicatorDefault = ProgressIndicatorKt.a;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // This variant takes strokeWidth first, matching the constructor that sets
                    // mode 1.
                    ProgressIndicatorKt.LinearProgressIndicator__5eSR_E_2(this.strokeWidth, this.modifier, this.color,
                            this.trackColor, this.strokeCap, composer, updateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float indicatorDefault = ProgressIndicatorKt.a;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The circular call puts strokeWidth before trackColor, unlike the mode 0
                    // linear call.
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(this.modifier, this.color, this.strokeWidth,
                            this.trackColor, this.strokeCap, composer, updateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Chosen by its signature, with strokeWidth between color and trackColor, and sets mode 2 for
     * the circular indicator.
     */
    public ProgressIndicatorContent(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            int changed, int defaultFlags) {
        this.mode = 2;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Modifier, color, trackColor, cap, then width: sets mode 0 for the first linear variant.
     */
    public ProgressIndicatorContent(Modifier modifier, long color, long trackColor, int strokeCap, float strokeWidth,
            int changed, int defaultFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * A leading strokeWidth sets mode 1 for the second linear variant.
     */
    public ProgressIndicatorContent(float strokeWidth, Modifier modifier, long color, long trackColor, int strokeCap,
            int changed, int defaultFlags) {
        this.mode = 1;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
