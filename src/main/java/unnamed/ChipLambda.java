/*
 * Re-runs a Material 3 assist chip composable with the arguments captured when the object was
 * built, as a two-argument function that takes a Composer. The variant field picks the elevated
 * chip or the plain chip. Every other field is passed through unchanged, in the order the ChipKt
 * functions declare, together with change flags derived from the captured changed and changed1
 * values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    /**
     * Zero selects ElevatedAssistChip; any other value, negative ones included, selects
     * AssistChip.
     */
    public final int variant;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * Captured change and default bitmasks, fed back to the chip call on each invocation rather
     * than taken from the invoke arguments.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ChipLambda(final Function0 onClick, final Function2 label, final Modifier modifier, final boolean enabled, final Function2 leadingIcon, final Function2 trailingIcon, final Shape shape, final ChipColors colors, final ChipElevation elevation, final ChipBorder border, final MutableInteractionSource interactionSource, final int changed, final int changed1, final int defaults, final int variant) {
        this.variant = variant;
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
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // The lowest bit of the captured changed mask is set before updateChangedFlags rewrites
        // it; changed1 goes through the same rewrite without that bit, and the second invoke
        // argument is never read.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        switch (this.variant) {
            case 0: {
                // Both branches pass an identical argument list, so a newly captured field must be
                // added to both calls in the same position.
                ChipKt.ElevatedAssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, a, a2, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ChipKt.AssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, a, a2, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
