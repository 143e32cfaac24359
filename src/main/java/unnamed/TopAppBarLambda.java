/*
 * Re-runs one of three Material 3 top app bar composables with arguments captured at construction,
 * as a two-argument function that takes a Composer. Variant 0 calls MediumFlexibleTopAppBar and
 * variant 1 calls LargeFlexibleTopAppBar, both with Function2 subtitle and navigation-icon slots.
 * Any other variant calls TwoRowsTopAppBar, whose slots are Function3 and whose first argument is
 * the actions lambda. The subtitle and navigationIcon fields are typed as plain Function so either
 * shape fits, and the constructor used decides which shape is stored.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final int variant;
    public final Function2 title;
    public final Modifier modifier;
    /**
     * Holds a Function2 or a Function3 depending on the constructor; invoke casts it to the type
     * its branch needs.
     */
    public final Function subtitle;
    public final Function navigationIcon;
    public final Function3 actions;
    public final Alignment.Horizontal titleHorizontalAlignment;
    public final float collapsedHeight;
    public final float expandedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Always sets variant 2, so the TwoRowsTopAppBar branch runs and its Function3 casts match the
     * parameters taken here.
     */
    public TopAppBarLambda(final Function3 actions, final Modifier modifier, final Function3 subtitle, final Function2 title, final Function3 navigationIcon, final Alignment.Horizontal titleHorizontalAlignment, final float collapsedHeight, final float expandedHeight, final WindowInsets windowInsets, final TopAppBarColors colors, final TopAppBarScrollBehavior scrollBehavior, final int changed, final int changed1, final int defaults) {
        this.variant = 2;
        this.actions = actions;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.titleHorizontalAlignment = titleHorizontalAlignment;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Pair this constructor with variant 0 or 1: any other value reaches the default branch, whose
     * Function3 casts throw ClassCastException unless the stored objects also implement Function3.
     */
    public TopAppBarLambda(final Function2 title, final Modifier modifier, final Function2 subtitle, final Function2 navigationIcon, final Function3 actions, final Alignment.Horizontal titleHorizontalAlignment, final float collapsedHeight, final float expandedHeight, final WindowInsets windowInsets, final TopAppBarColors colors, final TopAppBarScrollBehavior scrollBehavior, final int changed, final int changed1, final int defaults, final int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.titleHorizontalAlignment = titleHorizontalAlignment;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Each branch sets the lowest bit of changed before updateChangedFlags and passes changed1
        // through the same rewrite without that bit; the second invoke argument is never read, and
        // defaults is passed as captured.
        switch (this.variant) {
            case 0: {
                AppBarKt.MediumFlexibleTopAppBar_eXZ4JBQ(this.title, this.modifier, (Function2) this.subtitle, (Function2) this.navigationIcon, this.actions, this.titleHorizontalAlignment, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                AppBarKt.LargeFlexibleTopAppBar_eXZ4JBQ(this.title, this.modifier, (Function2) this.subtitle, (Function2) this.navigationIcon, this.actions, this.titleHorizontalAlignment, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Arguments here follow TwoRowsTopAppBar's order, not that of the other two calls:
                // actions comes first and title fourth, matching the first constructor's parameter
                // order.
                AppBarKt.TwoRowsTopAppBar_eXZ4JBQ(this.actions, this.modifier, (Function3) this.subtitle, this.title, (Function3) this.navigationIcon, this.titleHorizontalAlignment, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
