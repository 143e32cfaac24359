/*
 * Restartable composable body that redraws one Material 3 control from arguments captured when it
 * was created. The kind chosen at construction selects the call: 0 draws ElevatedAssistChip, 1
 * draws AssistChip, and 2 draws DropdownMenuItem. The generic fields colors, elevation and border
 * hold different types per kind, so each branch casts them back to what its constructor stored.
 * invoke receives a Composer and a boxed Int, ignores the Int, recomputes the change flags and
 * returns Unit.
 */
package unnamed;

// Fields: border, changed, changed1, colors, defaultFlags, elevation, enabled, interactionSource, kind, label, leadingIcon, modifier, onClick, shape, trailingIcon
// Methods: invoke
public final class ChipOrMenuComposable implements kotlin.jvm.functions.Function2 {
    public final Object border;
    /**
     * Change bitmask of the original call; invoke sets bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Second change bitmask; passed through updateChangedFlags without setting bit 0.
     */
    public final int changed1;
    public final Object colors;
    /**
     * Passed unchanged as the last argument of each component call.
     */
    public final int defaultFlags;
    public final Object elevation;
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    /**
     * 0 and 1 come only from the chip constructor; the menu constructor always stores 2.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function2 label;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.graphics.Shape shape;
    public final kotlin.jvm.functions.Function2 trailingIcon;

    /**
     * Menu-item constructor; its parameters are in the same order as the DropdownMenuItem call in
     * the default branch, and contentPadding and content are kept in the elevation and border
     * fields.
     */
    public ChipOrMenuComposable(kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 label,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, boolean enabled,
            androidx.compose.material3.MenuItemColors colors, androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function2 content, int changed, int changed1, int defaultFlags) {
        // Fixed to 2 so invoke always takes the default branch for objects built here.
        this.kind = 2;
        this.onClick = onClick;
        this.label = label;
        this.shape = shape;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = contentPadding;
        this.interactionSource = interactionSource;
        this.border = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Chip constructor; its parameter order matches the ElevatedAssistChip and AssistChip calls.
     * The kind argument must be 0 or 1: any other value reaches the default branch, whose
     * MenuItemColors and PaddingValues casts need values that only the menu constructor stores.
     */
    public ChipOrMenuComposable(kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 label,
            androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ChipColors colors,
            androidx.compose.material3.ChipElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            int changed, int changed1, int defaultFlags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int k = this.kind;
        Object interactionSourceObj = this.interactionSource;
        Object elevationObj = this.elevation;
        Object colorsObj = this.colors;
        int changed = this.changed;
        int changed1 = this.changed1;
        Object borderObj = this.border;
        switch (k) {
            case 0: {
                androidx.compose.material3.ChipColors colors = (androidx.compose.material3.ChipColors) colorsObj;
                androidx.compose.material3.ChipElevation elevation = (androidx.compose.material3.ChipElevation) elevationObj;
                androidx.compose.foundation.BorderStroke borderStroke = (androidx.compose.foundation.BorderStroke) borderObj;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();
                float density = androidx.compose.material3.ChipKt.a;
                // Example: changed 6 becomes 7 here; bit 0 is set whatever its value was, while
                // changed1 below keeps its bits as given.
                int mask1 = ((int) (changed | 1));
                int globalFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask1);
                mask1 = ((int) changed1);
                int localFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask1);
                // The captured colors, elevation and border go in after being cast to ChipColors,
                // ChipElevation and BorderStroke; mismatched types fail with ClassCastException
                // before anything is drawn.
                androidx.compose.material3.ChipKt.ElevatedAssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, colors, elevation, borderStroke, (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSourceObj, c, globalFlag, localFlag, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.material3.ChipColors colors = (androidx.compose.material3.ChipColors) colorsObj;
                androidx.compose.material3.ChipElevation elevation = (androidx.compose.material3.ChipElevation) elevationObj;
                androidx.compose.foundation.BorderStroke borderStroke = (androidx.compose.foundation.BorderStroke) borderObj;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();
                float density = androidx.compose.material3.ChipKt.a;
                int mask1 = ((int) (changed | 1));
                int globalFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask1);
                mask1 = ((int) changed1);
                int localFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask1);
                // Same arguments and flag handling as kind 0; only the component differs.
                androidx.compose.material3.ChipKt.AssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, colors, elevation, borderStroke, (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSourceObj, c, globalFlag, localFlag, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.material3.MenuItemColors itemColors = (androidx.compose.material3.MenuItemColors) colorsObj;
                androidx.compose.foundation.layout.PaddingValues elevation = (androidx.compose.foundation.layout.PaddingValues) elevationObj;
                kotlin.jvm.functions.Function2 border = (kotlin.jvm.functions.Function2) borderObj;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();
                float density = androidx.compose.material3.MenuKt.a;
                int mask1 = ((int) (changed | 1));
                int globalFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask1);
                mask1 = ((int) changed1);
                int localFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask1);
                // Here the elevation field supplies the PaddingValues and the border field
                // supplies the Function2 content, both placed where the menu constructor received
                // them.
                androidx.compose.material3.MenuKt.DropdownMenuItem(this.onClick, this.label, this.shape, this.modifier, this.leadingIcon, this.trailingIcon, this.enabled, itemColors, elevation, (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSourceObj, border, c, globalFlag, localFlag, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
