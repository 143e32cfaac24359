package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that hands each value to a Kotlin function. kind tells the call sites apart.
 */
public final class ConsumerWrapper implements Consumer {
    public final Function1 function;
    public final int kind;

    public ConsumerWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        function.invoke(value);
    }
}
