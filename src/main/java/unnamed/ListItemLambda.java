/*
 * Stores every argument of a Material 3 list item call so that invoke can replay it with a
 * Composer: kind 0 calls ListItemKt.ListItem and kind 1 calls ListItemKt.SegmentedListItem. The
 * two constructors take the same values in a different order, differing only in where shapes sits,
 * and each one fixes kind itself, so the constructor used decides which composable runs. invoke
 * expects a Composer first and a non-null Integer second. The Integer is unboxed but otherwise
 * ignored, and invoke always returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemElevation;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    /**
     * Always 0 or 1, set by the constructors and never taken from an argument.
     */
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final ListItemShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 overlineContent;
    public final Function2 supportingContent;
    public final Alignment.Vertical verticalAlignment;
    public final Function0 onLongClick;
    public final String onLongClickLabel;
    public final ListItemColors colors;
    public final ListItemElevation elevation;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Flag word replayed through updateChangedFlags on every invoke; changed gets bit 0 set first,
     * and changed1 does not.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed unchanged to the composable on every replay.
     */
    public final int defaultMask;

    /**
     * Builds a kind 0 replay whose parameters follow ListItem's order, with shapes after
     * onLongClickLabel.
     */
    public ListItemLambda(boolean z, Function0 function0, Modifier modifier, boolean z2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Alignment.Vertical vertical, Function0 function02, String str, ListItemShapes listItemShapes, ListItemColors listItemColors, ListItemElevation listItemElevation, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function25, int i, int i2, int i3) {
        this.kind = 0;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.overlineContent = function23;
        this.supportingContent = function24;
        this.verticalAlignment = vertical;
        this.onLongClick = function02;
        this.onLongClickLabel = str;
        this.shapes = listItemShapes;
        this.colors = listItemColors;
        this.elevation = listItemElevation;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function25;
        this.changed = i;
        this.changed1 = i2;
        this.defaultMask = i3;
    }

    /**
     * Builds a kind 1 replay in SegmentedListItem's order, with shapes right after onClick. That
     * one change of position makes the signature differ from the other constructor, which is what
     * lets the two overload each other.
     */
    public ListItemLambda(boolean z, Function0 function0, ListItemShapes listItemShapes, Modifier modifier, boolean z2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Alignment.Vertical vertical, Function0 function02, String str, ListItemColors listItemColors, ListItemElevation listItemElevation, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function25, int i, int i2, int i3) {
        this.kind = 1;
        this.selected = z;
        this.onClick = function0;
        this.shapes = listItemShapes;
        this.modifier = modifier;
        this.enabled = z2;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.overlineContent = function23;
        this.supportingContent = function24;
        this.verticalAlignment = vertical;
        this.onLongClick = function02;
        this.onLongClickLabel = str;
        this.colors = listItemColors;
        this.elevation = listItemElevation;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function25;
        this.changed = i;
        this.changed1 = i2;
        this.defaultMask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The branches differ only in which composable is called and where shapes goes, so the
        // shared flags are read once here.
        int kind = this.kind;
        int changed1 = this.changed1;
        int changed = this.changed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = ListItemKt.a;
                // Example: a saved changed of 4 goes into updateChangedFlags as 5, while changed1
                // goes in as stored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // Arguments follow ListItem's order, ending with the Composer and the three flag
                // words.
                ListItemKt.ListItem(this.selected, this.onClick, this.modifier, this.enabled, this.leadingContent, this.trailingContent, this.overlineContent, this.supportingContent, this.verticalAlignment, this.onLongClick, this.onLongClickLabel, this.shapes, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.content, composer, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f2 = ListItemKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // Here shapes moves to third place to match SegmentedListItem's parameter order.
                ListItemKt.SegmentedListItem(this.selected, this.onClick, this.shapes, this.modifier, this.enabled, this.leadingContent, this.trailingContent, this.overlineContent, this.supportingContent, this.verticalAlignment, this.onLongClick, this.onLongClickLabel, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.content, composer2, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                return Unit.INSTANCE;
            }
        }
    }
}
