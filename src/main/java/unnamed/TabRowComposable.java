/*
 * Re-runs one of three Material 3 tab row composables with arguments captured when it was built,
 * as a Function2 taking a Composer and an int. The variant field picks the call: 0 gives TabRow, 1
 * SecondaryTabRow, and any other value PrimaryTabRow; every branch passes the same fields in the
 * same order.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposable implements Function2 {
    public final Modifier modifier;
    public final Function3 tabs;
    public final Function2 indicator;
    public final Function2 divider;
    /**
     * Each color is packed into a long, the form Compose uses for Color values.
     */
    public final long containerColor;
    public final long contentColor;
    public final int selectedTabIndex;
    /**
     * Captured changed mask of the original call; the invoke parameter of the same name shadows
     * it, so invoke reads this one as this.changed.
     */
    public final int changed;
    public final int defaultFlags;
    public final int variant;

    public TabRowComposable(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Function3 tabs, Function2 indicator, Function2 divider, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tabs = tabs;
        this.indicator = indicator;
        this.divider = divider;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        Composer compose;
        int updateChangedFlags;
        switch (this.variant) {
            case 0:
                compose = (Composer) composer;
                ((Integer) changed).intValue();
                // Sets bit 0 of the captured mask and passes it through updateChangedFlags;
                // defaultFlags goes on unchanged.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabRowKt.TabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, compose, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                compose = (Composer) composer;
                ((Integer) changed).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabRowKt.SecondaryTabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, compose, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                compose = (Composer) composer;
                ((Integer) changed).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabRowKt.PrimaryTabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, compose, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
