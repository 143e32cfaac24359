/*
 * A no-argument callback that forwards its stored integer to a one-argument callback. Variant 0
 * passes the integer boxed as an Integer, and any other variant wraps it in an AddEvent. Both
 * branches return Unit.INSTANCE, the value a Kotlin Function0 returning Unit is expected to
 * produce.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;

import com.velnoren.sensi.scheduling_v2.composables.AddEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventInvoker implements Function0 {
    public final Function1 callback;
    public final int value;
    public final int variant;

    public EventInvoker(int value, int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                float datePickerValue = DatePickerKt.a;
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new AddEvent(this.value));
                return Unit.INSTANCE;
        }
    }
}
