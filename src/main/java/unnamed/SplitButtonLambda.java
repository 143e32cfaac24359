/*
 * Stores the arguments of a trailing split button call so that invoke can replay it with a
 * Composer. The kind picks the variant: 0 is TonalTrailingButton, 1 is TrailingButton, 2 is
 * ElevatedTrailingButton, and any other value is OutlinedTrailingButton. Every variant is called
 * on the stored defaults object with the same arguments in the same order, so the branches differ
 * only in the method name. invoke expects a Composer first and a non-null Integer second, and
 * always returns Unit.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonLambda implements Function2 {
    /**
     * Taken straight from the constructor's last argument, so any int is accepted and every value
     * other than 0, 1 or 2 selects the outlined variant.
     */
    public final int kind;
    /**
     * Receiver for the variant call in every branch.
     */
    public final SplitButtonDefaults defaults;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final SplitButtonShapes shapes;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * Three-argument content lambda, forwarded untouched.
     */
    public final Function3 content;
    /**
     * changed and changed1 are replayed through updateChangedFlags, while defaultMask is passed
     * through unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * Arguments follow the variant methods' parameter order, then come the three flag words and
     * finally kind.
     */
    public SplitButtonLambda(SplitButtonDefaults splitButtonDefaults, boolean z, Function1 function1, Modifier modifier, boolean z2, SplitButtonShapes splitButtonShapes, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.defaults = splitButtonDefaults;
        this.checked = z;
        this.onCheckedChange = function1;
        this.modifier = modifier;
        this.enabled = z2;
        this.shapes = splitButtonShapes;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaultMask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed1 = this.changed1;
        int changed = this.changed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SplitButtonDefaults instance = SplitButtonDefaults.INSTANCE;
                // Example: a saved changed of 2 goes in as 3, while changed1 skips the | 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                this.defaults.TonalTrailingButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SplitButtonDefaults instance2 = SplitButtonDefaults.INSTANCE;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                this.defaults.TrailingButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer2, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SplitButtonDefaults instance3 = SplitButtonDefaults.INSTANCE;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                this.defaults.ElevatedTrailingButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer3, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 or 2 lands here, negatives included.
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                SplitButtonDefaults instance4 = SplitButtonDefaults.INSTANCE;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                this.defaults.OutlinedTrailingButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer4, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                return Unit.INSTANCE;
            }
        }
    }
}
