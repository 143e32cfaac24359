/*
 * Forwards a set of captured icon toggle button arguments to a composable in IconButtonKt, acting
 * as a Function2 that takes a Composer and a changed-flags Integer. Mode 0 casts shape to Shape
 * and calls IconButtonKt.f. Any other mode casts it to IconToggleButtonShapes and calls
 * IconButtonKt.e. Every other captured value is passed through unchanged, and the result is always
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonContent implements Function2 {
    public final int mode;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Declared as Object because its class depends on mode: a Shape for mode 0 and
     * IconToggleButtonShapes otherwise. A mismatch throws ClassCastException when invoke runs.
     */
    public final Object shape;
    public final IconToggleButtonColors colors;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * These are the changed flags captured from the first call. invoke reuses them in place of the
     * incoming Integer.
     */
    public final int changed;

    public IconToggleButtonContent(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 content, int changed, int mode) {
        this.mode = mode;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = iconToggleButtonColors;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.changed = changed;
    }

    /**
     * obj must be the Composer, and changedArg must be an Integer or the cast throws.
     */
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.mode) {
            case 0:
                Shape plainShape = (Shape) this.shape;
                ((Integer) changedArg).intValue();
                // changed | 1 sets the lowest flag bit before updateChangedFlags, so captured
                // flags of 6 become 7 and flags that are already odd stay as they are.
                IconButtonKt.f(this.checked, this.onCheckedChange, this.modifier, this.enabled, plainShape, this.colors, this.border, this.interactionSource, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                IconToggleButtonShapes toggleShapes = (IconToggleButtonShapes) this.shape;
                ((Integer) changedArg).intValue();
                IconButtonKt.e(this.checked, this.onCheckedChange, this.modifier, this.enabled, toggleShapes, this.colors, this.border, this.interactionSource, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
