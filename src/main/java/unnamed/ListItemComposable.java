/*
 * Replays one of two Material 3 list-item composables with captured arguments, which is the shape
 * Compose uses to restart a composable. The constructor used fixes classId, and each constructor
 * takes its parameters in the same order as the function it replays. invoke ignores the int it
 * receives, recomputes the change flags and passes every stored value through unchanged before
 * returning Unit. All fields are final, so repeated invocations replay identical arguments.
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

public final class ListItemComposable implements Function2 {
    // 0 renders a segmented list item, any other value a plain list item.
    public final int classId;
    /**
     * The three ints carry the caller's packed change and default bits; change bits span two words
     * because the call has more parameters than one int holds.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final boolean $enabled;
    public final Function2 $headlineContent;
    public final Modifier $modifier;
    public final Function2 $overlineContent;
    public final Function2 $supportingContent;
    /**
     * The click callbacks are stored as given, and the list item decides when to call them.
     */
    public final Function0 $onLongClick;
    public final Function2 $trailingContent;
    public final PaddingValues $contentPadding;
    /**
     * $label is forwarded as given, with no null check here.
     */
    public final String $label;
    public final ListItemElevation $elevation;
    public final ListItemColors $colors;
    public final ListItemShapes $shapes;
    public final Alignment.Vertical $verticalAlignment;
    public final MutableInteractionSource $interactionSource;
    public final Function0 $onClick;
    public final Function2 $leadingContent;

    /**
     * Constructor for the SegmentedListItem replay. Here shapes comes second, right after onClick,
     * to match that function's parameter order.
     */
    public ListItemComposable(Function0 onClick, ListItemShapes shapes, Modifier modifier, boolean enabled, Function2 headlineContent, Function2 overlineContent, Function2 supportingContent, Function2 leadingContent, Alignment.Vertical verticalAlignment, Function0 onLongClick, String label, ListItemColors colors, ListItemElevation elevation, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 trailingContent, int changed, int changed1, int defaults) {
        this.classId = 0;
        this.$onClick = onClick;
        this.$shapes = shapes;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$headlineContent = headlineContent;
        this.$overlineContent = overlineContent;
        this.$supportingContent = supportingContent;
        this.$leadingContent = leadingContent;
        this.$verticalAlignment = verticalAlignment;
        this.$onLongClick = onLongClick;
        this.$label = label;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$trailingContent = trailingContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * Constructor for the ListItem replay, with shapes after label. Overload resolution picks the
     * constructor by where the ListItemShapes argument sits, so argument order alone decides which
     * composable gets replayed.
     */
    public ListItemComposable(Function0 onClick, Modifier modifier, boolean enabled, Function2 headlineContent, Function2 overlineContent, Function2 supportingContent, Function2 leadingContent, Alignment.Vertical verticalAlignment, Function0 onLongClick, String label, ListItemShapes shapes, ListItemColors colors, ListItemElevation elevation, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 trailingContent, int changed, int changed1, int defaults) {
        this.classId = 1;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$headlineContent = headlineContent;
        this.$overlineContent = overlineContent;
        this.$supportingContent = supportingContent;
        this.$leadingContent = leadingContent;
        this.$verticalAlignment = verticalAlignment;
        this.$onLongClick = onLongClick;
        this.$label = label;
        this.$shapes = shapes;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$trailingContent = trailingContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId is final, so every invoke on one instance takes the same branch.
        switch (classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float listItemValue = ListItemKt.a;
                // OR-ing in 1 sets the force bit, so the replayed call runs instead of being
                // skipped as unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The second change word is only adjusted and gets no force bit.
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                // The trailing ints are positional and must stay in the order changed, changed1,
                // defaults that the callee expects.
                ListItemKt.SegmentedListItem(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$headlineContent, this.$overlineContent, this.$supportingContent, this.$leadingContent, this.$verticalAlignment, this.$onLongClick, this.$label, this.$colors, this.$elevation, this.$contentPadding, this.$interactionSource, this.$trailingContent, composer, updateChangedFlags, updateChangedFlags1, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float listItemValue2 = ListItemKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                // Same replay for ListItem, with $shapes passed after $label to match its
                // signature.
                ListItemKt.ListItem(this.$onClick, this.$modifier, this.$enabled, this.$headlineContent, this.$overlineContent, this.$supportingContent, this.$leadingContent, this.$verticalAlignment, this.$onLongClick, this.$label, this.$shapes, this.$colors, this.$elevation, this.$contentPadding, this.$interactionSource, this.$trailingContent, composer2, updateChangedFlags2, updateChangedFlags3, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
