/*
 * Adapts a Compose MutableState into a no-argument Kotlin function whose effect is chosen by an
 * integer fixed at construction. Most actions write a constant into the state, such as TRUE,
 * FALSE, null, Unit or None, and return Unit. Two actions flip the current value. The others read
 * the state and return it, and some of those throw when it holds null. One instance always acts on
 * the same state object.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.TimePickerDisplayMode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt;
import com.velnoren.sensi.scheduling_v2.composables.None;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class StateToggler implements Function0 {
    /**
     * 0 through 28 have their own branch; every other value, negative ones included, runs the
     * default branch.
     */
    public final int action;
    public final MutableState state;

    public StateToggler(MutableState mutableState, int action) {
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.action) {
            case 0: {
                // Cases 0, 1 and 23 perform the same non-null read. A set value is returned as is,
                // while null ends in an IllegalStateException with the message "Required value was
                // null."
                LayoutCoordinates coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                NothingValue.fail();
                return null;
            }
            case 1: {
                LayoutCoordinates coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                NothingValue.fail();
                return null;
            }
            case 2:
                // When the state itself is null this returns null instead of throwing; otherwise
                // the value is cast to List, so any other type fails here.
                return mutableState != null ? (List) mutableState.getValue() : null;
            case 3: {
                float datePickerValue = DatePickerKt.a;
                // Flips the stored Boolean: TRUE becomes FALSE and FALSE becomes TRUE. A null
                // value fails with a NullPointerException while unboxing.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return Unit.INSTANCE;
            }
            // Actions 4, 8, 10, 15 and 26 store TRUE. Actions 5, 7, 9, 11, 12, 13, 16, 25, 27, 28
            // and the default store FALSE.
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6: {
                // Switches between the picker and the input display mode
                int mode = ((TimePickerDisplayMode) mutableState.getValue()).unbox_impl();
                TimePickerDisplayMode.Companion companion = TimePickerDisplayMode.Companion;
                // A mode equal to picker becomes input, and every other mode becomes picker. So
                // two calls starting from picker end at picker again.
                mutableState.setValue(TimePickerDisplayMode.box_impl(TimePickerDisplayMode.equals_impl0(mode,
                        companion.getPicker__ONbchU()) ? companion.getInput__ONbchU()
                        : companion.getPicker__ONbchU()));
                return Unit.INSTANCE;
            }
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Actions 14 and 24 clear the state to null.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18: {
                HorizontalRuler ruler = FloatingActionButtonMenuKt.a;
                // Returns the current Boolean without changing it, unlike the other Boolean
                // actions.
                return (Boolean) mutableState.getValue();
            }
            case 19:
                // Actions 19 to 22 each reset the state to the None singleton.
                mutableState.setValue(None.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(None.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(None.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                mutableState.setValue(None.INSTANCE);
                return Unit.INSTANCE;
            case 23: {
                LayoutCoordinates coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                NothingValue.fail();
                return null;
            }
            case 24:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28: {
                KProperty[] properties = SchedulingNavHostKt.delegatedProperties;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Covers 29 and any value outside 0 to 28, and behaves exactly like 28.
            default: {
                KProperty[] properties = SchedulingNavHostKt.delegatedProperties;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
