/*
 * Holds the arguments for one of two Compose calls and replays that call when invoked with a
 * Composer. The constructor used sets caseId: 0 for FloatingActionButtonMenuKt.b and 1 for
 * MenuKt.DropdownMenuItemContent. The same fields hold different types in each case, and invoke
 * casts them back according to caseId. In both cases, bit 0 of the captured change flags is set
 * before they are passed on.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalRuler;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuContentLambda implements Function2 {
    /**
     * Holds an Alignment in case 0 and PaddingValues in case 1.
     */
    public final Object $alignment;
    /**
     * Holds a Function1 in case 0 and MenuItemColors in case 1.
     */
    public final Object $colors;
    public final int caseId;
    public final Function $content;
    public final int $changed;
    public final boolean $enabled;
    /**
     * Holds a Function1 in case 0 and a Function2 in case 1.
     */
    public final Function $leadingIcon;
    public final Function0 $onClick;
    /**
     * Holds a Function3 in case 0 and a MutableInteractionSource in case 1.
     */
    public final Object $paddingOrSource;
    public final Function $trailingIcon;
    public final Modifier modifier;

    /**
     * Sets caseId 0. function12 goes to $trailingIcon, function13 to $leadingIcon and function14
     * to $colors, and invoke hands all values to FloatingActionButtonMenuKt.b in this same
     * parameter order.
     */
    public MenuContentLambda(boolean z, Function1 function1, Function0 function0, Modifier modifier, Function1 function12, Alignment alignment, Function1 function13, Function1 function14, Function3 function3, int i) {
        this.caseId = 0;
        this.$enabled = z;
        this.$content = function1;
        this.$onClick = function0;
        this.modifier = modifier;
        this.$trailingIcon = function12;
        this.$alignment = alignment;
        this.$leadingIcon = function13;
        this.$colors = function14;
        this.$paddingOrSource = function3;
        this.$changed = i;
    }

    /**
     * Sets caseId 1. invoke passes the values to DropdownMenuItemContent in the same order they
     * arrive here, with paddingValues stored in $alignment.
     */
    public MenuContentLambda(Function2 function2, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i) {
        this.caseId = 1;
        this.$content = function2;
        this.$onClick = function0;
        this.modifier = modifier;
        this.$trailingIcon = function22;
        this.$leadingIcon = function23;
        this.$enabled = z;
        this.$colors = menuItemColors;
        this.$alignment = paddingValues;
        this.$paddingOrSource = mutableInteractionSource;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set caseId, so each cast below matches what the matching
        // constructor stored; any id other than 0 takes the dropdown item path.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HorizontalRuler horizontalRuler = FloatingActionButtonMenuKt.a;
                // Bit 0 is set on the captured $changed before the flags are updated and passed
                // on.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function1 = (Function1) this.$trailingIcon;
                Alignment alignment = (Alignment) this.$alignment;
                Function1 function12 = (Function1) this.$leadingIcon;
                Function1 function13 = (Function1) this.$colors;
                FloatingActionButtonMenuKt.b(this.$enabled, (Function1) this.$content, this.$onClick, this.modifier, function1, alignment, function12, function13, (Function3) this.$paddingOrSource, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                float f2 = MenuKt.a;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                MenuKt.DropdownMenuItemContent((Function2) this.$content, this.$onClick, this.modifier, (Function2) this.$trailingIcon, (Function2) this.$leadingIcon, this.$enabled, (MenuItemColors) this.$colors, (PaddingValues) this.$alignment, (MutableInteractionSource) this.$paddingOrSource, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
