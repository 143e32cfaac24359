/*
 * Installs custom accessibility actions on the semantics receiver passed to invoke. Each call
 * reads the current Boolean from enabledState and passes it to FloatingToolbarKt.e together with
 * label, description and two EditEventActionCallback objects. Both callbacks wrap the same onClick
 * function and differ only in their integer code. The resulting list is set with
 * SemanticsPropertiesKt.setCustomActions, so every invocation replaces the receiver's custom
 * actions rather than adding to them.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatingToolbarSemanticsLambda implements Function1 {
    /**
     * Picks the pair of callback codes. 0 gives 8 and 9, 1 gives 10 and 11, and 2 gives 12 and 13;
     * any other value, negative included, gives 14 and 15.
     */
    public final int variant;
    public final String label;
    public final String description;
    /**
     * Read on every invoke rather than captured once, so the actions follow the value at the
     * moment semantics are rebuilt. The value must be a Boolean, or the cast throws
     * ClassCastException.
     */
    public final State enabledState;
    /**
     * Shared by both callbacks of the chosen pair.
     */
    public final Function1 onClick;

    public FloatingToolbarSemanticsLambda(String str, String str2, State state, Function1 function1, int i) {
        this.variant = i;
        this.label = str;
        this.description = str2;
        this.enabledState = state;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each variant wires a different pair of action callbacks
        switch (variant) {
            case 0: {
                String str = this.label;
                String str2 = this.description;
                State state = this.enabledState;
                Function1 function1 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                ProvidableCompositionLocal providableCompositionLocal = FloatingToolbarKt.a;
                // The state is read here, inside the semantics block, so the value passed on
                // always matches the current state.
                Boolean bool = (Boolean) state.getValue();
                // The two callbacks hold the same function1 and differ only in their second
                // argument, 8 versus 9.
                SemanticsPropertiesKt.setCustomActions(semanticsPropertyReceiver, FloatingToolbarKt.e(bool, new EditEventActionCallback(function1, 8), new EditEventActionCallback(function1, 9), str, str2));
                return Unit.INSTANCE;
            }
            case 1: {
                String str3 = this.label;
                String str4 = this.description;
                State state2 = this.enabledState;
                Function1 function12 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                ProvidableCompositionLocal providableCompositionLocal2 = FloatingToolbarKt.a;
                Boolean bool = (Boolean) state2.getValue();
                SemanticsPropertiesKt.setCustomActions(semanticsPropertyReceiver2, FloatingToolbarKt.e(bool, new EditEventActionCallback(function12, 10), new EditEventActionCallback(function12, 11), str3, str4));
                return Unit.INSTANCE;
            }
            case 2: {
                String str5 = this.label;
                String str6 = this.description;
                State state3 = this.enabledState;
                Function1 function13 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                ProvidableCompositionLocal providableCompositionLocal3 = FloatingToolbarKt.a;
                Boolean bool = (Boolean) state3.getValue();
                SemanticsPropertiesKt.setCustomActions(semanticsPropertyReceiver3, FloatingToolbarKt.e(bool, new EditEventActionCallback(function13, 12), new EditEventActionCallback(function13, 13), str5, str6));
                return Unit.INSTANCE;
            }
            // Reached by every variant that is not 0, 1 or 2.
            default: {
                String str7 = this.label;
                String str8 = this.description;
                State state4 = this.enabledState;
                Function1 function14 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                ProvidableCompositionLocal providableCompositionLocal4 = FloatingToolbarKt.a;
                Boolean bool = (Boolean) state4.getValue();
                SemanticsPropertiesKt.setCustomActions(semanticsPropertyReceiver4, FloatingToolbarKt.e(bool, new EditEventActionCallback(function14, 14), new EditEventActionCallback(function14, 15), str7, str8));
                return Unit.INSTANCE;
            }
        }
    }
}
