/*
 * Replays a Material 3 icon button call in a Compose composition. The constructor captures every
 * argument of the call plus a kind, and invoke, given a Composer and an int, makes the call again
 * with them. Kind 0 draws FilledIconButton, 1 draws IconButton, and any other value draws
 * FilledTonalIconButton, each with identical arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final Function2 content;
    public final int defaultFlags;
    public final IconButtonColors colors;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final IconButtonShapes shapes;
    public final MutableInteractionSource interactionSource;

    /**
     * The last int is the kind, not a mask. The two ints before it are the changed mask and the
     * defaults mask, in that order.
     */
    public IconButtonComposable(Function0 function0, IconButtonShapes iconButtonShapes, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.shapes = iconButtonShapes;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

@Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to Composer, so any other type throws
        // ClassCastException. The Integer second argument is unboxed and then ignored.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the changed mask gets its lowest bit set and is normalized through
                // updateChangedFlags. The defaults mask is passed on unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconButtonKt.FilledIconButton(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconButtonKt.IconButton(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Unknown kinds fall through to here, so a kind of 7, for example, still draws the
                // tonal button instead of failing.
                IconButtonKt.FilledTonalIconButton(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
