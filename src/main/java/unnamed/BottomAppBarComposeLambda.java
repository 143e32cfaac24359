/*
 * Compose restart lambda shared by three composables: each constructor stores one composable's
 * arguments and a kind, and invoke, called with the Composer and a changed-flag Integer, casts the
 * stored values back and re-calls that composable. Kind 0 calls BottomAppBar_Snr_uVM with a
 * floating action button slot, kind 1 calls BottomAppBar_e_3WI5M with a scroll behavior, and kind
 * 2 calls TabRowKt.b. Because the kinds share fields, several fields hold different types
 * depending on the kind, and the casts in invoke rely on the constructor having set kind to match.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomAppBarComposeLambda
implements Function2 {
    public final int kind;
    /**
     * Selected index for kind 2; changed flags for kinds 0 and 1.
     */
    public final int changedOrIndex;
    public final Function3 content;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float dimension;
    /**
     * Floating action button for kind 0, scroll behavior for kind 1, first slot for kind 2.
     */
    public final Object slot;
    /**
     * Content padding for kinds 0 and 1; second slot for kind 2.
     */
    public final Object paddingOrSlot;
    /**
     * Window insets for kinds 0 and 1; scroll state for kind 2.
     */
    public final Object insetsOrState;
    /**
     * Defaults mask for kinds 0 and 1, passed through unchanged; changed flags for kind 2, which
     * has no defaults mask.
     */
    public final int defaultsOrChanged;

    public BottomAppBarComposeLambda(int selectedIndex, Function3 content, Modifier modifier, long containerColor, long contentColor, float dimension, Function2 firstSlot, Function2 secondSlot, ScrollState scrollState, int changed) {
        kind = 2;
        this.changedOrIndex = selectedIndex;
        this.content = content;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = dimension;
        this.slot = firstSlot;
        this.paddingOrSlot = secondSlot;
        this.insetsOrState = scrollState;
        this.defaultsOrChanged = changed;
    }

    public BottomAppBarComposeLambda(Function3 actions, Modifier modifier, Function2 floatingActionButton, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, int changed, int defaults) {
        kind = 0;
        this.content = actions;
        this.modifier = modifier;
        this.slot = floatingActionButton;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = tonalElevation;
        this.paddingOrSlot = contentPadding;
        this.insetsOrState = windowInsets;
        this.changedOrIndex = changed;
        this.defaultsOrChanged = defaults;
    }

    public BottomAppBarComposeLambda(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, Function3 content, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = tonalElevation;
        this.paddingOrSlot = contentPadding;
        this.insetsOrState = windowInsets;
        this.slot = scrollBehavior;
        this.content = content;
        this.changedOrIndex = changed;
        this.defaultsOrChanged = defaults;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        int changedOrIndex = this.changedOrIndex;
        Object insetsOrState = this.insetsOrState;
        Object paddingOrSlot = this.paddingOrSlot;
        Object slot = this.slot;
        // Case 0 is empty and falls out of the switch to the BottomAppBar_Snr_uVM call below; any
        // kind other than 0 or 1 takes the default tab-row path.
        switch (kind) {
            default: {
                Function2 firstSlot = (Function2)slot;
                Function2 secondSlot = (Function2)paddingOrSlot;
                ScrollState scrollState = (ScrollState)insetsOrState;
                Composer composer = (Composer)composerObject;
                ((Integer)changedObject).getClass();
                // Or-ing in bit 0 marks the call as forced before updateChangedFlags adjusts the
                // flags, so stored flags 6 become updateChangedFlags(7).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultsOrChanged | 1);
                TabRowKt.b(this.changedOrIndex, content, modifier, this.containerColor, contentColor, dimension, firstSlot, secondSlot, scrollState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                PaddingValues paddingValues = (PaddingValues)paddingOrSlot;
                WindowInsets windowInsets = (WindowInsets)insetsOrState;
                BottomAppBarScrollBehavior scrollBehavior = (BottomAppBarScrollBehavior)slot;
                Composer composer = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                float appBarDimension = AppBarKt.a;
                // Kind 1 keeps its changed flags in changedOrIndex and passes the defaults mask as
                // the last argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedOrIndex | 1);
                AppBarKt.BottomAppBar_e_3WI5M(modifier, this.containerColor, contentColor, dimension, paddingValues, windowInsets, scrollBehavior, content, composer, updateChangedFlags, this.defaultsOrChanged);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 orders its arguments differently from kind 1: content comes first and the slot
        // third, matching BottomAppBar_Snr_uVM.
        Function2 floatingActionButton = (Function2)slot;
        PaddingValues paddingValues = (PaddingValues)paddingOrSlot;
        WindowInsets windowInsets = (WindowInsets)insetsOrState;
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        float appBarDimension = AppBarKt.a;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedOrIndex | 1);
        AppBarKt.BottomAppBar_Snr_uVM(content, modifier, floatingActionButton, this.containerColor, contentColor, dimension, paddingValues, windowInsets, composer, updateChangedFlags, this.defaultsOrChanged);
        return Unit.INSTANCE;
    }
}
