/*
 * Compose restart lambda that re-calls one of two chip composables with every argument captured at
 * construction: kind 0 calls AssistChip and any other kind calls ElevatedAssistChip, both with the
 * same parameter list. invoke receives the Composer and a changed-flag Integer, rebuilds the flag
 * words and passes the stored values through unchanged.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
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

public final class ChipComposeLambda
implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * First changed-flag word; only this one gets the forced bit when replayed.
     */
    public final int changed;
    /**
     * Second changed-flag word, needed because the chip takes more parameters than one flag word
     * covers; it is replayed without the forced bit.
     */
    public final int changed1;
    /**
     * Bit mask of parameters left at their defaults, passed through as is.
     */
    public final int defaults;

    public ChipComposeLambda(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, Arrangement.Horizontal horizontalArrangement, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changed, int changed1, int defaults, int kind) {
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
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        int changed1 = this.changed1;
        int changed = this.changed;
        // Case 0 is empty and falls out of the switch to the AssistChip call below; all other
        // kinds run the default branch.
        switch (kind) {
            default: {
                Composer composer = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                float chipDimension = ChipKt.a;
                // Bit 0 is set only in the first word, marking the replay as forced; e.g. stored
                // changed 4 and changed1 2 become updateChangedFlags(5) and updateChangedFlags(2).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                ChipKt.ElevatedAssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, this.elevation, border, horizontalArrangement, contentPadding, interactionSource, composer, updateChangedFlags, updateChangedFlags1, defaults);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        float chipDimension = ChipKt.a;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // Argument order is identical to the elevated branch, so the two kinds differ only in the
        // composable called.
        ChipKt.AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, this.elevation, border, horizontalArrangement, contentPadding, interactionSource, composer, updateChangedFlags, updateChangedFlags1, defaults);
        return Unit.INSTANCE;
    }
}
