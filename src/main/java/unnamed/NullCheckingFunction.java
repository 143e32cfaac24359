/*
 * Wraps a function and post-processes its result according to an index. Indices 0 and 2 require a
 * non-null result; any other index treats the result as a Stream and attaches a StreamPeekAction.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.stream.Stream;

public final class NullCheckingFunction implements java.util.function.Function {
    public final int index;
    public final java.util.function.Function function;

    public NullCheckingFunction(java.util.function.Function function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                // checkNotNull throws NullPointerException on a null result and otherwise returns
                // it unchanged.
                return Preconditions.checkNotNull(this.function.apply(obj));
            case 1:
                // peek is lazy, so the action runs only as the returned stream is consumed; a
                // result that is not a Stream fails the cast.
                return ((Stream) this.function.apply(obj)).peek(new StreamPeekAction());
            case 2:
                return Preconditions.checkNotNull(this.function.apply(obj));
            default:
                return ((Stream) this.function.apply(obj)).peek(new StreamPeekAction());
        }
    }
}
