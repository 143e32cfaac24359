/*
 * Captures the arguments of one of two composable calls so that Compose can re-run them later as a
 * Function2 over the Composer and the changed Integer. The first constructor records a
 * ContainedLoadingIndicator call as type 0, and the second records a NavigationRail call as type
 * 1. Both constructors reuse the same fields, so content, shape and extra hold different types
 * depending on type. invoke casts them back and forwards the stored changed mask with bit 0 set,
 * passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaHolder implements Function2 {
    public final int changed;
    public final int flags;
    public final int type;
    public final long containerColor;
    /**
     * A Function0 for type 0 and a Function3 for type 1.
     */
    public final Function content;
    /**
     * A List for type 0 and a Function3 for type 1.
     */
    public final Object extra;
    public final long indicatorColor;
    public final Modifier modifier;
    /**
     * For type 1 this holds the WindowInsets rather than a Shape, and invoke casts it according to
     * type.
     */
    public final Object shape;

    public ComposeLambdaHolder(Function0 function0, Modifier modifier, long containerColor, long indicatorColor, Shape shape, List list, int changed, int flags) {
        // Each constructor fixes type, so the stored field types always match the branch invoke
        // takes.
        this.type = 0;
        this.content = function0;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.indicatorColor = indicatorColor;
        this.shape = shape;
        this.extra = list;
        this.changed = changed;
        this.flags = flags;
    }

    public ComposeLambdaHolder(Modifier modifier, long containerColor, long indicatorColor, Function3 content, WindowInsets windowInsets, Function3 extra, int changed, int flags) {
        this.type = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.indicatorColor = indicatorColor;
        this.content = content;
        this.shape = windowInsets;
        this.extra = extra;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                Function0 function0 = (Function0) this.content;
                ((Integer) changedArg).intValue();
                // this.changed | 1 sets bit 0 before updateChangedFlags. For example, a stored 6
                // becomes 7, and a stored 7 stays 7.
                LoadingIndicatorKt.ContainedLoadingIndicator_Y0xEhic(function0, this.modifier, this.containerColor, this.indicatorColor, (Shape) this.shape, (List) this.extra, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            // Any type other than 0 takes the NavigationRail branch; the second constructor only
            // ever stores 1.
            default:
                Function3 function3 = (Function3) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Read only for its side effect of initialising NavigationRailKt
                float railConstant = NavigationRailKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationRailKt.NavigationRail_qi6gXK8(this.modifier, this.containerColor, this.indicatorColor, function3, (WindowInsets) this.shape, (Function3) this.extra, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
        }
    }
}
