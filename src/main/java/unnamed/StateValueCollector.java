/*
 * Flow collector that writes every emitted value into the produceState scope, so the latest
 * emission becomes the state's value. The switch has only a default branch, so kind never changes
 * the behavior, and emit never suspends.
 */
package unnamed;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateValueCollector implements FlowCollector {
    public final int kind;
    public final ProduceStateScope scope;

    public StateValueCollector(ProduceStateScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            default:
                scope.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
