/*
 * Restart lambda for one wide navigation rail item. It captures every argument of a composable
 * call, and when Compose invokes it with a composer it calls WideNavigationRailItem again with
 * those same values. This lets the item recompose by itself without its caller running again.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailItemContent implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 label;
    public final boolean railExpanded;
    public final Modifier modifier;
    public final boolean enabled;
    public final int iconPosition;
    public final NavigationItemColors colors;
    public final MutableInteractionSource interactionSource;
    public final PaddingValues contentPadding;
    /**
     * Change flags and the default-argument mask captured from the original call; invoke passes
     * them back in, not the flags it receives.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public WideNavigationRailItemContent(boolean selected, Function0 onClick, Function2 icon, Function2 label, boolean railExpanded, Modifier modifier, boolean enabled, int iconPosition, NavigationItemColors colors, MutableInteractionSource interactionSource, PaddingValues contentPadding, int changed, int changed1, int defaults) {
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.railExpanded = railExpanded;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconPosition = iconPosition;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed but not used; the captured flags take its place.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = WideNavigationRailKt.a;
        // changed gets its low bit set before normalizing, so 0b100 becomes 0b101, which the
        // Compose compiler treats as a forced recomposition of this item; changed1 and defaults go
        // through as captured.
        WideNavigationRailKt.WideNavigationRailItem_U_vOP4k(this.selected, this.onClick, this.icon, this.label, this.railExpanded, this.modifier, this.enabled, this.iconPosition, this.colors, this.interactionSource, this.contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        // Returns Unit because Function2 has to produce a value.
        return Unit.INSTANCE;
    }
}
