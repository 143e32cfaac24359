/*
 * Re-runs a Material 3 Tab composable from captured arguments. The constructor stores every Tab
 * parameter plus the changed and defaultFlags masks. invoke receives a Composer and an Integer,
 * calls TabKt.Tab_bogVsAg with the stored values and that Composer, and returns Unit. Each call
 * re-invokes Tab with identical inputs; only the Composer passed in differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabComposableLambda implements Function2 {

    public TabComposableLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, long selectedContentColor, long unselectedContentColor, MutableInteractionSource interactionSource, Function3 content, int changed, int defaultFlags) {
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedContentColor = selectedContentColor;
        this.unselectedContentColor = unselectedContentColor;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float defaultMinSizeConstraint = TabKt.a;
        // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags processes it;
        // for example, changed 6 becomes 7 before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabKt.Tab_bogVsAg(this.selected, this.onClick, this.modifier, this.enabled, this.selectedContentColor, this.unselectedContentColor, this.interactionSource, this.content, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public final boolean enabled;
    public final boolean selected;
    /**
     * Passed unchanged as the last argument to Tab_bogVsAg on every invoke.
     */
    public final int defaultFlags;
    public final long selectedContentColor;
    public final long unselectedContentColor;
    public final Function0 onClick;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final Modifier modifier;
    /**
     * Stored as given; invoke always ORs in 1 before use.
     */
    public final int changed;

}
