/*
 * Coroutine dispatcher that sends every task to the shared DefaultScheduler with the first flag
 * set to true, so this work runs on the default scheduler's pool. It reports itself as
 * Dispatchers.IO.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // This differs from dispatch only in the last flag, which is true here. That flag asks the
        // scheduler for fair queueing of a yielding task.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // checkParallelism rejects values below 1.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above MAX_POOL_SIZE could never bind, so this dispatcher is returned,
        // wrapped with the name if one is given. A smaller value, such as 4, goes to the
        // superclass, which gives a view that runs at most 4 tasks at once.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return LimitedDispatcherKt.namedOrThis(this, name);
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
