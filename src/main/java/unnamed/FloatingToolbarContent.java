/*
 * Compose callback that redraws a Material 3 floating toolbar with the arguments it captured when
 * it was built. The variant field chooses between the vertical and horizontal toolbar composables,
 * and both receive the same captured arguments in the same order. Each invoke takes the Composer
 * as its first argument, converts the stored flag masks with updateChangedFlags, forces the first
 * mask, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarContent implements Function2 {
    // 0 draws the vertical toolbar, any other value the horizontal one
    public final int variant;
    /**
     * Passed straight through as the toolbar composable's first argument; invoke gives it no
     * meaning of its own.
     */
    public final boolean flag;
    public final Modifier modifier;
    public final FloatingToolbarColors colors;
    public final PaddingValues padding;
    public final FloatingToolbarScrollBehavior scrollBehavior;
    public final Shape shape;
    /**
     * The three Function3 slots are forwarded unchanged, the leading and trailing slots before the
     * two sizes and contentSlot after them.
     */
    public final Function3 leadingSlot;
    public final Function3 trailingSlot;
    public final float firstSize;
    public final float secondSize;
    public final Function3 contentSlot;
    /**
     * changed and changed1 are the two change bitmasks and defaults the default-argument bitmask
     * of the call this object re-runs; forwarding them lets the toolbar treat each parameter as
     * that call did.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public FloatingToolbarContent(boolean flag, Modifier modifier, FloatingToolbarColors colors, PaddingValues padding,
            FloatingToolbarScrollBehavior scrollBehavior, Shape shape, Function3 leadingSlot, Function3 trailingSlot,
            float firstSize, float secondSize, Function3 contentSlot, int changed, int changed1, int defaults,
            int variant) {
        this.variant = variant;
        this.flag = flag;
        this.modifier = modifier;
        this.colors = colors;
        this.padding = padding;
        this.scrollBehavior = scrollBehavior;
        this.shape = shape;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.contentSlot = contentSlot;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                ProvidableCompositionLocal toolbarLocal = FloatingToolbarKt.a;
                // OR-ing 1 into the first mask sets the force bit, so the toolbar re-runs instead
                // of skipping; changed1 is converted without that bit.
                int dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                FloatingToolbarKt.VerticalFloatingToolbar_LJWHXA8(this.flag, this.modifier, this.colors, this.padding, this.scrollBehavior, this.shape, this.leadingSlot, this.trailingSlot, this.firstSize, this.secondSize, this.contentSlot, composer, dirty2, dirty3, this.defaults);
                // Unit is returned because the object is called as a Kotlin function whose result
                // is ignored.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                ProvidableCompositionLocal toolbarLocal = FloatingToolbarKt.a;
                // Same flag handling as the vertical path, so both forms re-run under identical
                // rules.
                int dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                FloatingToolbarKt.HorizontalFloatingToolbar_LJWHXA8(this.flag, this.modifier, this.colors, this.padding, this.scrollBehavior, this.shape, this.leadingSlot, this.trailingSlot, this.firstSize, this.secondSize, this.contentSlot, composer, dirty2, dirty3, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
