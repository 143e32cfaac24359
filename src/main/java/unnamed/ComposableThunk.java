/*
 * Captures the arguments of one composable call so the runtime can replay it later as a function
 * of a Composer. The id chosen at construction picks the composable to call: an elevated card, a
 * context-menu popup, a vertical drag handle, a navigation host, or the scheduling navigation
 * host. invoke casts the five generic Object fields back to that composable's parameter types. The
 * constructor caller must therefore store them in the slots that branch reads, or invoke fails
 * with a ClassCastException. The stored changed and defaults masks travel with the arguments to
 * the replayed call.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

public final class ComposableThunk implements Function2 {
    /**
     * Branch selector for invoke. Ids 0 to 3 pick specific composables, and any other id falls
     * through to the scheduling navigation host.
     */
    public final int id;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    /**
     * Compose change and default bitmasks from the original call site. defaults is passed on
     * unchanged, while changed is adjusted before each replay.
     */
    public final int changed;
    public final int defaults;

    public ComposableThunk(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int defaults, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Overload for branches whose third argument is a Modifier: the Modifier goes into first and
     * the Function1 into fifth. Cases 1 and 3 read those two slots as exactly those types.
     */
    public ComposableThunk(Object second, Object third, Modifier modifier, Object fourth, Function1 function1, int changed, int defaults, int id) {
        this.id = id;
        this.second = second;
        this.third = third;
        this.first = modifier;
        this.fourth = fourth;
        this.fifth = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer. The second argument, the flags the runtime passes on restart, is
        // not read, and the stored changed value is used instead.
        int i = this.changed;
        switch (this.id) {
            case 0:
                // ORing in 1 sets the force bit, so the restarted composable runs its body instead
                // of skipping. updateChangedFlags then adjusts the remaining bits for the new
                // call, as the runtime expects for a restart.
                CardKt.ElevatedCard((Modifier) this.first, (Shape) this.second, (CardColors) this.third, (CardElevation) this.fourth, (Function3) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                PopupProperties popupProperties = ContextMenuUiKt.a;
                // The popup's position provider and dismiss callback come from second and third.
                // The Modifier sits in first because this branch is built with the Modifier-typed
                // constructor.
                ContextMenuUiKt.ContextMenuPopup((PopupPositionProvider) this.second, (Function0) this.third, (Modifier) this.first, (ContextMenuColors) this.fourth, (Function1) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                DragHandleKt.VerticalDragHandle((Modifier) this.first, (DragHandleSizes) this.second, (DragHandleColors) this.third, (DragHandleShapes) this.fourth, (MutableInteractionSource) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                // NavHost takes the controller from second and two strings from third and fourth.
                // The builder Function1 comes from fifth.
                NavHostKt.NavHost((NavHostController) this.second, (String) this.third, (Modifier) this.first, (String) this.fourth, (Function1) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                KProperty[] properties = SchedulingNavHostKt.delegatedProperties;
                // In the default branch all three strings come first, so here first holds a String
                // rather than a Modifier. The Modifier-typed constructor therefore cannot build
                // this id.
                SchedulingNavHostKt.SchedulingNavHost((String) this.first, (String) this.second, (String) this.third, (NavHostController) this.fourth, (Function0) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
