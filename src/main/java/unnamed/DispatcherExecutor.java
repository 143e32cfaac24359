/*
 * Adapts a coroutine dispatcher to java.util.concurrent.Executor. Each command either runs inline
 * on the caller's thread or is handed to the dispatcher, and an empty coroutine context is used
 * for that choice.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class DispatcherExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable command) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        // When safeIsDispatchNeeded returns false, as Dispatchers.Unconfined does, the command
        // runs synchronously before execute returns.
        if (DispatchedContinuationKt.safeIsDispatchNeeded(coroutineDispatcher, context)) {
            DispatchedContinuationKt.safeDispatch(coroutineDispatcher, context, command);
        } else {
            command.run();
        }
    }

    @Override
    public final String toString() {
        // Uses the dispatcher's own text, so logs name the underlying dispatcher.
        return this.dispatcher.toString();
    }
}
